package com.kt.car.mode

/**
 * image defaults to null, and this class enforces no format or size on it.
 */
data class IDCardVerifyRequest(
    var image: String? = null
)
