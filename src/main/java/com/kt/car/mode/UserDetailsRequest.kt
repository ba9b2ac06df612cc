/*
 * Request carrying a single nullable userId, with no default value.
 */
package com.kt.car.mode

data class UserDetailsRequest(
    val userId: String?
)
