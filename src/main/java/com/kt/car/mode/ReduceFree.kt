/*
 * Immutable holder pairing an integer deduction proportion and time period with description and
 * rule text.
 */
package com.kt.car.mode

data class ReduceFree(val deductProportion: Int, val desc: String, val rule: String, val timePeriod: Int)
