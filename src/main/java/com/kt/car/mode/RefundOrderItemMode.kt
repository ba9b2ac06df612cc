package com.kt.car.mode

//退款请求
data class RefundOrderItemMode(val orderId: String)
