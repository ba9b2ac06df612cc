/*
 * Holds one rental order as the list pages receive it, and flattens it into a Parcel so it can be
 * passed between screens. The order and types in writeToParcel and createFromParcel have to match
 * field by field, because a single mismatch shifts every later read.
 */
package com.kt.car.mode

import android.os.Parcel
import android.os.Parcelable

/**
 * 订单信息; status 0:待支付 1:待认证 2:审核中 3:审核不通过 4:待签约 5:待取车 6:租赁中 7:事故
 * 8:已完成 9:已取消 10:退款中 11:退款失败 12:已退款
 */
data class OrderInfo(
    val id: String,
    val userId: String?,
    val carInfoId: Long,
    val carName: String?,
    val carImage: String?,
    val carPrice: Double,
    val carVipPrice: Double,
    val addressContacts: String?,
    val addressPhone: String?,
    val pickAddress: String?,
    val alsoAddress: String?,
    val startTime: String?,
    val endTime: String?,
    val days: Int,
    val remark: String?,
    val price: Double,
    val payPrice: String?,
    val useScore: String?,
    val status: Int,
    val createTime: String?,
) : Parcelable {
    /**
     * Reads follow writeToParcel's order and types exactly.
     */
    companion object CREATOR : Parcelable.Creator<OrderInfo> {
        override fun createFromParcel(parcel: Parcel): OrderInfo {
            // id is non-null, so writeToParcel always stores a string there, and readString()!!
            // does not meet null for a parcel written by this class.
            return OrderInfo(
                parcel.readString()!!, parcel.readString(), parcel.readLong(), parcel.readString(),
                parcel.readString(), parcel.readDouble(), parcel.readDouble(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readDouble(),
                parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OrderInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(userId)
        parcel.writeLong(carInfoId)
        parcel.writeString(carName)
        parcel.writeString(carImage)
        parcel.writeDouble(carPrice)
        parcel.writeDouble(carVipPrice)
        // These six nullable strings, addressContacts through endTime, are read back by the six
        // readString calls between carVipPrice and days.
        listOf(addressContacts, addressPhone, pickAddress, alsoAddress, startTime, endTime)
            .forEach { parcel.writeString(it) }
        parcel.writeInt(days)
        parcel.writeString(remark)
        parcel.writeDouble(price)
        // payPrice and useScore are strings, unlike the Double price written just before them, so
        // their reads must stay readString.
        parcel.writeString(payPrice)
        parcel.writeString(useScore)
        parcel.writeInt(status)
        parcel.writeString(createTime)
    }
}
