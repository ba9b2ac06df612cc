package com.kt.car.mode

/**
 * Both fields are required and non-null, and status is a plain String, not an enum.
 */
data class LocationResponse(
    val status: String,
    val result: LocationResult
)
