/*
 * Immutable enterprise record; startTime, days and endTime are stored separately, and nothing here
 * checks that they agree.
 */
package com.kt.car.mode

data class Enterprise(
    val userId: String,
    val name: String,
    val contacts: String,
    val phone: String,
    val email: String,
    val startTime: String,
    val days: Int,
    val endTime: String,
    val pickAddress: String,
    val pickAddressDetail: String,
    val alsoAddress: String,
    val alsoAddressDetail: String,
    val driver: Boolean,
    val remark: String)
