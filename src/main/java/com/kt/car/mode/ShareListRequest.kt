/*
 * Paging query for a user's share list, with all values held as strings.
 */
package com.kt.car.mode

/**
 * pageSize defaults to "20" and type stays null unless given.
 */
data class ShareListRequest(
    val userId: String?,
    val pageNum: String,
    val pageSize: String = "20",
    val type: String? = null
)
