package com.kt.car.mode

//支付宝订单信息
data class AliPayInfo(val alipay_data: String)
