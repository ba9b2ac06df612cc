/*
 * Holds an order item id and a validity flag, which defaults to true.
 */
package com.kt.car.mode

data class DelOrderItemMode(var id: String, var valid: Boolean = true)
