/*
 * Parcelable pair of a balance type code and an amount, used as the payload of balance-card
 * MineItems.
 */
package com.quarivik.core.redpacket.ui.mine.data

import android.os.Parcel
import android.os.Parcelable

data class BalanceItem(val type: Int, val sum: Double) : Parcelable{
    /**
     * Reads the int and then the double, the same order writeToParcel writes them, so the two
     * methods must change together.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readDouble())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeDouble(sum)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BalanceItem> {
        override fun createFromParcel(parcel: Parcel): BalanceItem {
            return BalanceItem(parcel)
        }

        override fun newArray(size: Int): Array<BalanceItem?> {
            return arrayOfNulls(size)
        }
    }
}
