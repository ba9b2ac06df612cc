package com.kt.car.mode

/**
 * 分页查询车辆; 每页 pageSize 条
 */
data class PageRequestMode(
    val pageNum: String,
    val status: String? = null,
    val carCategoryId: String? = null,
    val carName: String? = null,
    val pageSize: String = "20"
)
