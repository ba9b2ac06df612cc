package com.kt.car.mode

//附加信息
data class Additional(
    val carInfoId: String ? = null,
    val orderInfoId: String ? = null
)
