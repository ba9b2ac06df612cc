/*
 * Immutable value holder pairing a user id with name and ID-card strings.
 */
package com.kt.car.mode

data class VerifiedMode(
    val userId: String,
    val name: String,
    val idCard: String
)
