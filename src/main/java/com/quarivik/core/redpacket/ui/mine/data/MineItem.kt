package com.quarivik.core.redpacket.ui.mine.data

import android.os.Parcel
import android.os.Parcelable

data class MineItem(val type: String, val content: Parcelable): Parcelable{
    /**
     * writeParcelable stores content's class name, so any Parcelable type is restored, provided
     * this class loader can load it. Null content throws via !!.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readParcelable<Parcelable>(MineItem::class.java.classLoader)!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeParcelable(content, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MineItem> {
        override fun createFromParcel(parcel: Parcel): MineItem {
            return MineItem(parcel)
        }

        override fun newArray(size: Int): Array<MineItem?> {
            return arrayOfNulls(size)
        }
    }

}
