/*
 * Gson-mapped notice title and content that parcels itself as two strings read back in the same
 * order; GameRedPacketData embeds it after a presence marker.
 */
package com.quarivik.core.redpacket.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Notice(

    /**
     * data.notice.title
     */
    @SerializedName("title")
    val noticeTitle: String,
    /**
     * data.notice.content
     */
    @SerializedName("content")
    val noticeContent: String

): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(noticeTitle)
        parcel.writeString(noticeContent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Notice> {
        /**
         * Both reads are asserted non-null, so a parcel holding null strings throws instead of
         * building a Notice.
         */
        override fun createFromParcel(parcel: Parcel): Notice {
            return Notice(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Notice?> {
            return arrayOfNulls(size)
        }
    }
}
