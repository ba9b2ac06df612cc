package com.kt.car.mode

// 车详情请求参数
data class CarDetailsRequest(val carInfoId: String)
