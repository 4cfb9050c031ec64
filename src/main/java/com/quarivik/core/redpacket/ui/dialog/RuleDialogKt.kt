@file:JvmName("RuleDialogKt")

package com.quarivik.core.redpacket.ui.dialog

/**
 * Passed to RuleDialog.newInstance. Any other value selects the red-packet rules.
 */
const val RULE_TYPE_RED_PACKET = 1
const val RULE_TYPE_DOMINATE = 2
private const val ARG_TYPE = "type"
