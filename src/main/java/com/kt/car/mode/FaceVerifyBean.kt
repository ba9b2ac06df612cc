/*
 * Mutable face-verification result; every field is nullable and defaults to an empty string, so it
 * can be built without arguments.
 */
package com.kt.car.mode

data class FaceVerifyBean (
    var bestImg: String? = "",
    var bizId: String? = "",
    var certName: String? = "",

    /** 身份证号码*/
    var certNo: String? = "",
    var code: String? = "",
    var livingType: String? = "",
    var msg: String? = "",
    var pass: String? = "",
    var requestId: String? = "",
    var rxfs: String?= ""



)
