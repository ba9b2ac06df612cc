/*
 * Carries the single notice id used to ask for one notice's details.
 */
package com.kt.car.mode

data class NoticeDetailsRequest(
    val noticeId: String
)
