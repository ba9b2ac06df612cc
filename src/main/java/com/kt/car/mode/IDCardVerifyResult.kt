package com.kt.car.mode

/**
 * Birth date is held as separate year, month and day strings; every field defaults to empty.
 */
data class IDCardVerifyResult(
    var address: String? = "",
    var day: String? = "",
    var month: String? = "",
    var name: String? = "",
    var nation: String? = "",
    var number: String? = "",
    var sex: String? = "",
    var year: String? = ""
)
