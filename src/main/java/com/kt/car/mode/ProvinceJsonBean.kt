/*
 * Nests provinces, their cities, and each city's area names as plain strings.
 */
package com.kt.car.mode

//省市区数据
data class ProvinceJsonBean(val name: String, val cityList: List<City>) {
    data class City(val name: String, val area: List<String>)
}
