package com.kt.car.mode

/**
 * status "1" 表示已支付; score 为剩余积分
 */
data class PayResult(val status: String, val score: String?)
