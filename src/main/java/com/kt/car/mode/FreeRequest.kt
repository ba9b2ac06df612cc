package com.kt.car.mode

/**
 * Type is a String here, while FreePageWrapper holds its type as an Int.
 */
data class FreeRequest(
    val userId: String,
    val type:  String
)
