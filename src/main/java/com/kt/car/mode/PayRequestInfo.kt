package com.kt.car.mode

//订单信息请求
data class PayRequestInfo(val orderId: String)
