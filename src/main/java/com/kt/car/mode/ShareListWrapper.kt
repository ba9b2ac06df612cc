/*
 * One page of ShareHistory entries together with an overall total count.
 */
package com.kt.car.mode

data class ShareListWrapper(
    val total: Int,
    val list: MutableList<ShareHistory>
)
