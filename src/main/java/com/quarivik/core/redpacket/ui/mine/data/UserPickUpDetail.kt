/*
 * Carries one pick-up record as a Parcelable, so that RedPacketDetail can write a list of them
 * with writeTypedList and rebuild it through CREATOR.
 */
package com.quarivik.core.redpacket.ui.mine.data

import android.os.Parcel
import android.os.Parcelable

/**
 * One user's pick-up of a released packet; time is in ms since the epoch.
 */
data class UserPickUpDetail(val name: String, val time: Long, val amount: Double) : Parcelable {
    /**
     * The order must match writeToParcel: string, long, double. A name read back as null throws at
     * the !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeLong(time)
        parcel.writeDouble(amount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserPickUpDetail> {
        override fun createFromParcel(parcel: Parcel): UserPickUpDetail {
            return UserPickUpDetail(parcel)
        }

        override fun newArray(size: Int): Array<UserPickUpDetail?> {
            return arrayOfNulls(size)
        }
    }
}
