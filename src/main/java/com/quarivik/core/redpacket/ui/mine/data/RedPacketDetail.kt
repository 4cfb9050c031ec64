package com.quarivik.core.redpacket.ui.mine.data

import android.os.Parcel
import android.os.Parcelable

/**
 * A released red packet. remindAmount is the amount left; remindQuantity is the count already
 * picked up. time is in ms since the epoch.
 */
data class RedPacketDetail(
    val id: Long,
    val name: String,
    val time: Long,
    val command: Int,
    val require: String,
    val totalAmount: Double,
    val remindAmount: Double,
    val totalQuantity: Int,
    val remindQuantity: Int,
    val pickUpList: ArrayList<UserPickUpDetail>?
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes. A null list is written as a count of -1 and read
     * back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createTypedArrayList(UserPickUpDetail.CREATOR)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeLong(time)
        parcel.writeInt(command)
        parcel.writeString(require)
        parcel.writeDouble(totalAmount)
        parcel.writeDouble(remindAmount)
        parcel.writeInt(totalQuantity)
        parcel.writeInt(remindQuantity)
        parcel.writeTypedList(pickUpList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RedPacketDetail> {
        override fun createFromParcel(parcel: Parcel): RedPacketDetail {
            return RedPacketDetail(parcel)
        }

        override fun newArray(size: Int): Array<RedPacketDetail?> {
            return arrayOfNulls(size)
        }
    }
}
