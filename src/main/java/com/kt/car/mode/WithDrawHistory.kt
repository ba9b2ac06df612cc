/*
 * One immutable withdrawal record; timestamps and amount stay strings, status is an Int.
 */
package com.kt.car.mode

data class WithDrawHistory(
    val id: String,
    val createTime: String,
    val updateTime: String,
    val userId: String,
    val name: String,
    val phone: String,
    val type: String,
    val status: Int,
    val amount: String
)
