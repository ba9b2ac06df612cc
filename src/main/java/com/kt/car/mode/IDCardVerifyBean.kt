package com.kt.car.mode

/**
 * Every field is nullable with a default, so a no-argument instance is valid; result starts null.
 */
data class IDCardVerifyBean(
    var request_id: String? = "",
    var result: IDCardVerifyResult? = null,
    var status: String? = ""
)
