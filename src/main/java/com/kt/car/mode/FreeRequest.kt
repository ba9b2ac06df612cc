package com.kt.car.mode

/**
 * Type is a String here, while FreePageWrapper holds its type as an Int. pageNumber is 1-based.
 */
data class FreeRequest(
    val userId: String,
    val type:  String,
    val pageNumber: String
)
