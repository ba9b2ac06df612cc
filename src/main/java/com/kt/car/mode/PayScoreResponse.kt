package com.kt.car.mode

//积分支付后剩余积分
data class PayScoreResponse(val score: String)
