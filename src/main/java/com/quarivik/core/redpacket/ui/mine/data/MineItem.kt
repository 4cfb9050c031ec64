/*
 * Defines the string type tags for mine-page rows and MineItem, a Parcelable that pairs one tag
 * with a Parcelable payload. getSettingItem uses the balance-card tag with BalanceItem, the
 * forward tag with SettingBase and the colored-text tag with SettingTextColored.
 */
@file:JvmName("MineItemKt")

package com.quarivik.core.redpacket.ui.mine.data

import android.os.Parcel
import android.os.Parcelable

/**
 * 我的界面的有关变量
 * 包含我的界面的元素类型
 */

//余额卡片
const val MINE_ITEM_TYPE_BALANCE_CARD = "balance_card"

//一般的设置选项
const val MINE_ITEM_TYPE_SETTING_FORWARD = "setting_forward"

//按钮形式的设置选项
const val MINE_ITEM_TYPE_SETTING_BUTTON = "setting_button"

//文字形式的设置选项
const val MINE_ITEM_TYPE_SETTING_TEXT = "setting_text"

//带颜色的文字设置
const val MINE_ITEM_TYPE_SETTING_TEXT_COLORED = "setting_text_colored"

//不显示的项目
const val MINE_ITEM_TYPE_SETTING_NULL = "setting_null"

data class MineItem(val type: String, val content: Parcelable): Parcelable{
    /**
     * writeParcelable stores the payload's class name, so readParcelable can rebuild any payload
     * type through this class loader; !! throws if either field reads back null.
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
