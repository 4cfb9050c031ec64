package com.quarivik.core.redpacket.ui.mine.withdraw

/**
 * Value passed as ARG_TYPE; WithdrawFragment matches it by string equality.
 */
const val WITHDRAW_TYPE_WITHDRAW = "withdraw"     // 提现
const val WITHDRAW_TYPE_DIVIDEND = "dividend"    // 分红提现
