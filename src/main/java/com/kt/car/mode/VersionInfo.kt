/*
 * Immutable holder of a version string, a forced-update flag, and a URL.
 */
package com.kt.car.mode

data class VersionInfo(
    val version: String,
    val mustUpdate: Boolean,
    val url: String
)
