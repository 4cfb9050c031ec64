/*
 * A settings row whose text value is drawn in its own colour, carried between components as a
 * Parcelable.
 */
package com.quarivik.core.redpacket.ui.mine.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * color is an ARGB value, not a resource id.
 */
data class SettingTextColored(
    @DrawableRes val icon: Int,
    val name: String,
    val content: String,
    @ColorInt val color: Int
) : Parcelable {
    /**
     * Reads icon, name, content and color in the order writeToParcel writes them; a read out of
     * that order takes the wrong bytes for every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(icon)
        parcel.writeString(name)
        parcel.writeString(content)
        // color is written as a raw int, so an ARGB value such as 0xFFFF0000 comes back unchanged.
        parcel.writeInt(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SettingTextColored> {
        override fun createFromParcel(parcel: Parcel): SettingTextColored {
            return SettingTextColored(parcel)
        }

        override fun newArray(size: Int): Array<SettingTextColored?> {
            return arrayOfNulls(size)
        }
    }
}
