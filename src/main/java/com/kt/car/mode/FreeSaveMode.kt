/*
 * Immutable payload of a user id, a String type and a remark.
 */
package com.kt.car.mode

data class FreeSaveMode(
    val userId: String,
    val type:  String,
    val remark: String
)
