package com.kt.car.mode

/**
 * sms_code defaults to null, so an instance can be built from the phone alone.
 */
data class LoginRequest(
    val phone: String,
    val sms_code: String? = null
)
