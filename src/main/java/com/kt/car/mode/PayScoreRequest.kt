package com.kt.car.mode

//积分支付请求
data class PayScoreRequest(val orderId: String)
