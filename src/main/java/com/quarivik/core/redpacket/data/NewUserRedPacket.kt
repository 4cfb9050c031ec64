/*
 * Gson-mapped new-user red packet keyed by short JSON names, parcelled by hand as three ints and
 * two strings. writeToParcel and createFromParcel must keep the same field order, since the parcel
 * carries no field names.
 */
package com.quarivik.core.redpacket.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NewUserRedPacket(
    @SerializedName("aid")
    val activityId: Int,
    @SerializedName("sn")
    val packetId: Int,
    @SerializedName("am")
    val packetAmount: String,
    @SerializedName("rt")
    val packetType: Int,
    @SerializedName("amm")
    val packetName: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(activityId)
        parcel.writeInt(packetId)
        parcel.writeString(packetAmount)
        parcel.writeInt(packetType)
        parcel.writeString(packetName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NewUserRedPacket> {
        /**
         * Reads in write order: activity id, packet id, amount, type, then name; either string
         * read throws if a null was stored.
         */
        override fun createFromParcel(parcel: Parcel): NewUserRedPacket {
            return NewUserRedPacket(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NewUserRedPacket?> {
            return arrayOfNulls(size)
        }
    }

}
