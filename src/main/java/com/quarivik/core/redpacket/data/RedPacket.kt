/*
 * Holds one red packet activity, parsed from JSON through the Gson key names, with its packet
 * type, item list and activity id, and moves it through a Parcel. writeToParcel writes the list as
 * a count followed by each item's fields, and CREATOR reads them back in that same sequence, so
 * both sides must change together.
 */
package com.quarivik.core.redpacket.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RedPacket(
    @SerializedName("type")
    val packetType: Int,
    @SerializedName("list")
    val packetList: ArrayList<RedPacketItem>,
    @SerializedName("aid")
    val activityId: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(packetType)
        parcel.writeInt(packetList.size)
        packetList.forEach {
            // Items are written inline instead of with writeParcelable, so no class name comes
            // before them, and the reader must call RedPacketItem.CREATOR directly.
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(activityId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RedPacket> {
        override fun createFromParcel(parcel: Parcel): RedPacket {
            // Field order must match writeToParcel: type, item count, items, activity id
            return RedPacket(
                parcel.readInt(),
                ArrayList<RedPacketItem>().apply {
                    // An empty list writes a count of 0, so this loop adds nothing and the list
                    // comes back empty.
                    val count = parcel.readInt()
                    for (i in 0 until count) {
                        add(RedPacketItem.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readInt())
        }

        override fun newArray(size: Int): Array<RedPacket?> {
            return arrayOfNulls(size)
        }
    }

}
