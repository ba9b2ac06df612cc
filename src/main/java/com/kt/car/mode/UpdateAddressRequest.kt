/*
 * Every field is a nullable var defaulting to null, so an instance can be built empty and filled
 * one field at a time.
 */
package com.kt.car.mode

data class UpdateAddressRequest(
    var id: String? = null,
    var userId: String? = null,
    var contacts: String? = null,
    var phone: String? = null,
    var address: String? = null,
    var addressDetail: String? = null,
    var alsoAddress: String? = null,
    var alsoAddressDetail: String? = null,
    var valid: Boolean? = null
)
