/*
 * User update payload; nickname defaults to null, while id must be passed even though it may be
 * null.
 */
package com.kt.car.mode

data class UpdateUserRequest(
    val id : String?,
    val nickname : String? = null
)
