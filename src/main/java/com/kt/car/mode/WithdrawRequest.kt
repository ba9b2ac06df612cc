/*
 * Withdrawal request data; only userId may be null, amount stays a string.
 */
package com.kt.car.mode

data class WithdrawRequest(
    val userId: String?,
    val amount: String,
    val type: String
)
