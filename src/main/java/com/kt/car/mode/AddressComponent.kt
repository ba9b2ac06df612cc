/*
 * Holds the parts of one address, from province down to street number, plus a direction and a
 * distance, with every field nullable.
 */
package com.kt.car.mode

data class AddressComponent(
    val province:String?,

    val city:String?,

    val direction:String?,

    val distance:String?,

    val district:String?,

    val street:String?,

    val street_number:String?

)
