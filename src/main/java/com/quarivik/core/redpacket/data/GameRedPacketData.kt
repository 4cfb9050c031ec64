/*
 * Gson-mapped payload of red packets, an end time, a cash string and an optional notice, which
 * also implements Parcelable by hand. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that same order, so both must change together or the
 * fields shift.
 */
package com.quarivik.core.redpacket.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GameRedPacketData(

    /**
     * data.redPacket
     */
    @SerializedName("redPacket")
    val redPacketList: ArrayList<RedPacket>,

    /**
     * data.endTime
     */
    @SerializedName("endTime")
    val endTimeValue: Long,

    /**
     * data.cash
     */
    @SerializedName("cash")
    val cashValue: String,

    /**
     * data.notice
     */
    @SerializedName("notice")
    val noticeData: Notice?

) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The list goes out as a count followed by each element, and createFromParcel uses that
        // count to size and drive its read loop.
        parcel.writeInt(redPacketList.size)
        for (p in redPacketList) {
            p.writeToParcel(parcel, flags)
        }
        parcel.writeLong(endTimeValue)
        parcel.writeString(cashValue)
        // A 0 or 1 marker records whether a notice follows, so a null notice writes nothing more
        // after the marker.
        if (noticeData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            noticeData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameRedPacketData> {
        override fun createFromParcel(parcel: Parcel): GameRedPacketData {
            val size = parcel.readInt()
            val list = ArrayList<RedPacket>(size)
            for (i in 0 until size) {
                list.add(RedPacket.createFromParcel(parcel))
            }
            // Arguments are evaluated left to right, matching the write order of end time, cash,
            // then marker and notice; the cash read throws if the parcel held a null string.
            return GameRedPacketData(
                list,
                parcel.readLong(),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else Notice.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<GameRedPacketData?> {
            return arrayOfNulls(size)
        }
    }

}
