package com.kt.car.mode

//支付结果查询请求
data class PayRequest(val orderId: String)
