@file:JvmName("BalanceFragmentKt")

package com.quarivik.core.redpacket.ui.mine

/**
 * Values compared against BalanceItem.type; only BALANCE_TYPE_GAME gets its own title.
 */
const val BALANCE_TYPE_GAME = 1

const val BALANCE_TYPE_ANCHOR = 2
