/*
 * Stores one withdrawal record, with the eventType and eventTime JSON keys mapped onto type and
 * time, and flattens it to a Parcel as an int, a string and a double, in that order.
 */
package com.quarivik.core.redpacket.ui.mine.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WithdrawDetailItem(
    @SerializedName("eventType")
    val type: Int,
    @SerializedName("eventTime")
    val time: String,
    val amount: Double
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readDouble()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(time)
        parcel.writeDouble(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WithdrawDetailItem> {
        override fun createFromParcel(parcel: Parcel): WithdrawDetailItem {
            return WithdrawDetailItem(parcel)
        }

        override fun newArray(size: Int): Array<WithdrawDetailItem?> {
            return arrayOfNulls(size)
        }
    }
}
