/*
 * A settings row with an icon, a name and a text value, carried between components as a
 * Parcelable. The Parcel constructor reads int, string, string in the same order writeToParcel
 * writes them, so reordering either side alone misreads every later field.
 */
package com.quarivik.core.redpacket.ui.mine.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class SettingText(@DrawableRes val icon: Int, val name: String, val content: String) :
    Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(icon)
        parcel.writeString(name)
        parcel.writeString(content)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SettingText> {
        override fun createFromParcel(parcel: Parcel): SettingText {
            return SettingText(parcel)
        }

        override fun newArray(size: Int): Array<SettingText?> {
            return arrayOfNulls(size)
        }
    }
}
