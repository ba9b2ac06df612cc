/*
 * Wraps a list of withdrawal records as the single `list` field.
 */
package com.kt.car.mode

data class WithDrawWrapper(
    val list: List<WithDrawHistory>
)
