@file:JvmName("MineItemKt")

package com.quarivik.core.redpacket.ui.mine.data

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
