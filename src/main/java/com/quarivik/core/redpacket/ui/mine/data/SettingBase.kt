package com.quarivik.core.redpacket.ui.mine.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

/**
 * A forward row: icon and name only. SettingText and SettingTextColored are not subtypes, so
 * MineListFragment can test this type first.
 */
data class SettingBase(@DrawableRes val icon: Int, val name: String) : Parcelable {
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(icon)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SettingBase> {
        override fun createFromParcel(parcel: Parcel): SettingBase {
            return SettingBase(parcel)
        }

        override fun newArray(size: Int): Array<SettingBase?> {
            return arrayOfNulls(size)
        }
    }
}
