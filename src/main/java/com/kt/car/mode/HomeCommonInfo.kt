/*
 * Bundles banner URL and image lists, CarSortInfo items and one process image string; all four are
 * required.
 */
package com.kt.car.mode

data class HomeCommonInfo(
    var bannerUrls: List<String>,
    var itemList: List<CarSortInfo>,
    var bannerImages: List<String>,
    var processImage: String
)
