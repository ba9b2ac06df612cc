/*
 * Immutable order detail record that holds one image string.
 */
package com.kt.car.mode

data class OrderDetails(
    val image: String
)
