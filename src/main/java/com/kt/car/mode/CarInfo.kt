/*
 * Carries a car's listing and specification fields and flattens them into a Parcel, so a car can
 * travel in an Intent or Bundle. A Parcel holds no field names, so writeToParcel and
 * createFromParcel must walk the fields in the same order with the same types. Any change to the
 * constructor means updating both together. Nullable strings go through writeString, which keeps
 * null.
 */
package com.kt.car.mode

import android.os.Parcel
import android.os.Parcelable

/**
 * 车辆信息, 作为 Parcelable 在车库、详情和下单页之间传递
 */
data class CarInfo(
    val id: Long,
    val name: String?,
    val image: String?,
    val price: Double,
    val priceVip: Double,
    val carCategoryId: Long,
    val carNumber: String?,//车牌号
    val carYear: String?,//款式
    val outVolume: String?,//排量
    val cylinderNum: String?,//发动机
    val gearNum: String?,//变速箱
    val oilWear: String?,//油耗
    val seat: String?,//座位数
    val driveMode: String?,//驱动方式
    val energyType: String?,//能源类型
    val oilBox: String?,//油箱体积
    val carStruct: String?,//车身结构
    val carColor: String?,//车身颜色
    val violateDeposit: Double?,//违章保证金
    val damageDeposit: Double?,//车损保证金
) : Parcelable {
    /**
     * Reads follow writeToParcel's order; the two deposits are written as strings so null survives.
     */
    companion object CREATOR : Parcelable.Creator<CarInfo> {
        /**
         * The twelve consecutive readString calls after carCategoryId match the forEach list in
         * writeToParcel, carNumber through carColor.
         */
        override fun createFromParcel(parcel: Parcel): CarInfo {
            return CarInfo(
                parcel.readLong(), parcel.readString(), parcel.readString(), parcel.readDouble(),
                parcel.readDouble(), parcel.readLong(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString()?.toDouble(),
                parcel.readString()?.toDouble()
            )
        }

        override fun newArray(size: Int): Array<CarInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeDouble(price)
        parcel.writeDouble(priceVip)
        parcel.writeLong(carCategoryId)
        listOf(carNumber, carYear, outVolume, cylinderNum, gearNum, oilWear, seat, driveMode,
            energyType, oilBox, carStruct, carColor).forEach { parcel.writeString(it) }
        parcel.writeString(violateDeposit?.toString())
        parcel.writeString(damageDeposit?.toString())
    }
}
