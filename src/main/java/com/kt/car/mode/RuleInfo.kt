package com.kt.car.mode

//会员规则
data class RuleInfo(
    val genScore: String?,
    val auScore: String?,
    val ptScore: String?,
    val doScore: String?,
    val introduce: String?,
    val equity: String?
)
