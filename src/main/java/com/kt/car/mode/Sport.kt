/*
 * Named record of eleven required fields, all of them Int except name.
 */
package com.kt.car.mode

data class Sport(
    val name: String,
    val overKmPrice: Int,
    val overTimePrice: Int,
    val price: Int,
    val seat: Int,
    val type: Int,
    val planePrice: Int,
    val standPrice : Int,
    val price1: Int,
    val price2: Int,
    val price3: Int

)
