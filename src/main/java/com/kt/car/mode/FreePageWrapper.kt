/*
 * One immutable entry: a creation-time string plus integer type, amount and status.
 */
package com.kt.car.mode

data class FreePageWrapper(
    val createTime: String,
    val type: Int,
    val amount: Int,
    val status: Int
)
