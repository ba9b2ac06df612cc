package com.kt.car.mode

//微信支付参数
data class PayInfo(
    val partnerId: String,
    val prepayId: String,
    val packageValue: String,
    val nonceStr: String,
    val timeStamp: String,
    val sign: String
)
