package com.quarivik.core.redpacket.ui.mine.data

import android.os.Parcel
import android.os.Parcelable

/**
 * One withdraw tier of cashList. order is sent back as "sn" when withdrawing. typeRequire 1 means
 * timesRequire is a daily limit; otherwise it is a limit per account, 0 meaning none.
 */
data class WithdrawCardDetail(
    val amount: Double,
    val order: Int,
    val typeRequire: Int,
    val timesRequire: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(amount)
        parcel.writeInt(order)
        parcel.writeInt(typeRequire)
        parcel.writeInt(timesRequire)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WithdrawCardDetail> {
        override fun createFromParcel(parcel: Parcel): WithdrawCardDetail {
            return WithdrawCardDetail(parcel)
        }

        override fun newArray(size: Int): Array<WithdrawCardDetail?> {
            return arrayOfNulls(size)
        }
    }
}
