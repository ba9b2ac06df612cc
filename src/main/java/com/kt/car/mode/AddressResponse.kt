/*
 * Carries one saved user address and makes it Parcelable so it can be passed between Android
 * components. writeToParcel writes the fourteen fields in constructor order, and createFromParcel
 * reads them back in that same order. Because the order must match, the constructor and both
 * methods have to change together.
 */
package com.kt.car.mode

import android.os.Parcel
import android.os.Parcelable

data  class AddressResponse(
    val id:Long,
    val valid:Boolean,
    val createTime:String ?,
    val updateTime:String ?,
    val userId:Long,//用户ID
    val province:String?,//省
    val city:String?,//市
    val region:String?,//区
    val contacts:String?,//联系人
    val phone:String?,//电话
    val address:String?,//地址
    val alsoAddress:String ?,//相同地址开关
    val alsoAddressDetail:String ?,//相同地址
    val addressDetail:String ?, //详细地址

) : Parcelable {
    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<AddressResponse> {
        override fun createFromParcel(parcel: Parcel): AddressResponse {
            return AddressResponse(
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns only null slots, which the framework fills with unparcelled items.
         */
        override fun newArray(size: Int): Array<AddressResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means no special objects, such as file descriptors, are flattened into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeInt(if (valid) 1 else 0)
        // writeString accepts null and readString returns it, so nullable fields survive the round
        // trip.
        parcel.writeString(createTime)
        parcel.writeString(updateTime)
        parcel.writeLong(userId)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(region)
        parcel.writeString(contacts)
        parcel.writeString(phone)
        parcel.writeString(address)
        parcel.writeString(alsoAddress)
        parcel.writeString(alsoAddressDetail)
        parcel.writeString(addressDetail)
    }
}
