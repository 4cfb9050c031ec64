/*
 * Maps a red packet type code from 1 to 8 to its Chinese label, falling back to a generic label
 * otherwise.
 */
package com.quarivik.core.redpacket.data

object PacketTypeExtended {

    fun Int.toTypeString(): String {
        return when (this) {
            1 -> "等级红包"
            2 -> "充值红包"
            3 -> "高级红包"
            4 -> "关卡红包"
            5 -> "战令红包"
            6 -> "登录红包"
            7 -> "霸主红包"
            8 -> "召唤红包"
            else -> "红包"
        }
    }

}
