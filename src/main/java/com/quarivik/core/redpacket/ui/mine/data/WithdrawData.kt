/*
 * Holds a withdrawal screen's data as Gson fills it from JSON, with the cashList, recordList and
 * aid keys mapped onto renamed properties, and flattens it to an Android Parcel and back. Each
 * list is stored as a count followed by its items, and each item is written and read through its
 * own Parcelable code.
 */
package com.quarivik.core.redpacket.ui.mine.data

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WithdrawData(
    val type: Int,
    @SerializedName("cashList")
    val cardData: ArrayList<WithdrawCardDetail>,
    @SerializedName("recordList")
    val pickUpData: ArrayList<WithdrawDetailItem>,
    @SerializedName("aid")
    val activityId: Int,
    var balance: Double
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them, so moving any read shifts
     * every value after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.let {
            // The count written first sets how many items follow: 2 reads two cards, and 0 leaves
            // an empty list.
            val size = it.readInt()
            val cardList = ArrayList<WithdrawCardDetail>(size)
            for (i in 0 until (size)) {
                cardList.add(WithdrawCardDetail.createFromParcel(parcel))
            }
            cardList
        },
        parcel.let {
            val size = it.readInt()
            val recordList = ArrayList<WithdrawDetailItem>(size)
            for (i in 0 until (size))
                recordList.add(WithdrawDetailItem.createFromParcel(parcel))
            recordList
        },
        parcel.readInt(),
        parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(cardData.size)
        cardData.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(pickUpData.size)
        pickUpData.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(activityId)
        parcel.writeDouble(balance)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WithdrawData> {
        override fun createFromParcel(parcel: Parcel): WithdrawData {
            return WithdrawData(parcel)
        }

        override fun newArray(size: Int): Array<WithdrawData?> {
            return arrayOfNulls(size)
        }
    }
}
