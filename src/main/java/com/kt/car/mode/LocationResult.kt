package com.kt.car.mode

/**
 * Both fields are required, and the names mix snake_case and camelCase as written.
 */
data class LocationResult(
    val formatted_address: String,
    val addressComponent: AddressComponent
)
