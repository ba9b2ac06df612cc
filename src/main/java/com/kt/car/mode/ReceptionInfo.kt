/*
 * Describes one business-reception vehicle with its seven service descriptions and prices, and
 * flattens it into a Parcel for passing between screens.
 */
package com.kt.car.mode

import android.os.Parcel
import android.os.Parcelable

/**
 * 商务接待车型: desc1..desc7 为服务说明, price1..price7 为各项价格, seat 为可载人数
 */
data class ReceptionInfo(
    val name: String?,
    val carry: String?,
    val image: String?,
    val remark: String?,
    val desc1: String?, val desc2: String?, val desc3: String?, val desc4: String?,
    val desc5: String?, val desc6: String?, val desc7: String?,
    val price1: String?, val price2: String?, val price3: String?, val price4: String?,
    val price5: String?, val price6: String?, val price7: String?,
    val seat: String?,
) : Parcelable {
    /**
     * Every field is a nullable string, written and read in declaration order.
     */
    companion object CREATOR : Parcelable.Creator<ReceptionInfo> {
        override fun createFromParcel(parcel: Parcel): ReceptionInfo {
            // 19 is the number of constructor fields. Adding or removing a field means changing
            // this count, the indices below, and the list in writeToParcel together.
            val s = Array(19) { parcel.readString() }
            return ReceptionInfo(
                s[0], s[1], s[2], s[3], s[4], s[5], s[6], s[7], s[8], s[9], s[10], s[11], s[12],
                s[13], s[14], s[15], s[16], s[17], s[18]
            )
        }

        override fun newArray(size: Int): Array<ReceptionInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The list order is the read order, so s[4] is desc1, s[11] is price1 and s[18] is seat.
        listOf(name, carry, image, remark, desc1, desc2, desc3, desc4, desc5, desc6, desc7,
            price1, price2, price3, price4, price5, price6, price7, seat).forEach { parcel.writeString(it) }
    }
}
