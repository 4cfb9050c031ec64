/*
 * Describes one packet entry of an activity, with Gson mapping the short JSON keys onto its fields
 * and Parcelable moving it between components. writeToParcel writes ten ints and two strings in
 * declaration order, and CREATOR reads them back by position, so any reordered or added field must
 * be changed in both methods.
 */
package com.quarivik.core.redpacket.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RedPacketItem(
    @SerializedName("rt")
    val packetItemType: Int,
    @SerializedName("rs")
    var getState: Int,
    @SerializedName("tt")
    val content: String,
    @SerializedName("btg")
    val battlePassGear: Int,
    @SerializedName("rd")
    val daysRequire: Int,
    @SerializedName("cl")
    val rechargeRequire: Int,
    @SerializedName("rl")
    val gradeRequire: Int,
    @SerializedName("lv")
    val levelRequire: Int,  //level
    @SerializedName("cu")
    val callTimes: Int,
    @SerializedName("sn")
    val packetId: Int,
    @SerializedName("am")
    val packetAmount: Int,
    @SerializedName("amm")
    val packetName: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(packetItemType)
        parcel.writeInt(getState)
        // content and packetName are non-null properties, so the matching readString()!! calls
        // only see null if the parcel was written in a different order.
        parcel.writeString(content)
        parcel.writeInt(battlePassGear)
        parcel.writeInt(daysRequire)
        parcel.writeInt(rechargeRequire)
        parcel.writeInt(gradeRequire)
        parcel.writeInt(levelRequire)
        parcel.writeInt(callTimes)
        parcel.writeInt(packetId)
        parcel.writeInt(packetAmount)
        parcel.writeString(packetName)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RedPacketItem> {
        override fun createFromParcel(parcel: Parcel): RedPacketItem {
            return RedPacketItem(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RedPacketItem?> {
            return arrayOfNulls(size)
        }
    }

}
