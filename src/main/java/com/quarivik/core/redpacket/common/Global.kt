/*
 * Holds process-wide mutable state: an optional refresh callback and several rule and account text
 * strings, all starting empty until assigned.
 */
package com.quarivik.core.redpacket.common

object Global {

    var minePageRefreshListener: (() -> Unit)? = null

    var redPacketRuleTitle: String = ""
    var redPacketRuleText: String = ""
    var dominateRuleTitle: String = ""
    var dominateRuleText: String = ""
    var wxPublicAccountName: String = ""
    var wxBindCode: String = ""

}
