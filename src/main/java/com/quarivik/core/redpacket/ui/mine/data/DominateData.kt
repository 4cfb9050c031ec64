/*
 * Parcelable holding an Int balance and the list of WithdrawDetailItem that Gson fills from the
 * recordList JSON field.
 */
package com.quarivik.core.redpacket.ui.mine.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DominateData(val balance: Int,
                        @SerializedName("recordList")val pickUpData: ArrayList<WithdrawDetailItem>)
    : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt().let { size ->
            ArrayList<WithdrawDetailItem>(size).also {
                for (i in 0 until size) {
                    it.add(WithdrawDetailItem.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(balance)
        parcel.writeInt(pickUpData.size)
        for (item in pickUpData) {
            // Items are written inline without a class header, so the reader must already know
            // they are WithdrawDetailItem.
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DominateData> {
        override fun createFromParcel(parcel: Parcel): DominateData {
            return DominateData(parcel)
        }

        override fun newArray(size: Int): Array<DominateData?> {
            return arrayOfNulls(size)
        }
    }


}
