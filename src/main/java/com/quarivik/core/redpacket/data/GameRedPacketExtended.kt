/*
 * Builds a Chinese description of a red packet's claim condition from a RedPacketItem, with the
 * wording chosen by an integer type from 1 to 8. Each branch starts with a registration-days
 * phrase and then appends optional requirement and amount clauses, skipping any whose value is
 * zero. The extension is declared inside an object, so callers must bring that object into scope
 * to use it.
 */
package com.quarivik.core.redpacket.data

object GameRedPacketExtended {

    /**
     * Type values outside 1 to 8 match no branch and return an empty string. Example: type 1 with
     * daysRequire 7, gradeRequire 0 and packetAmount 5 gives 注册7天内，可领取5元额度红包, with the grade
     * clause dropped.
     */
    fun RedPacketItem.toRequireString(type: Int): String {
        val sb = StringBuilder()
        when (type) {
            /*
             * 领取条件：注册*天内 达到*等级，可领取*元额度红包
             */
            1 -> {
                sb.append("注册${this.daysRequire}天内")
                if (this.gradeRequire != 0) {
                    sb.append("达到${this.gradeRequire}等级")
                }
                if (this.packetAmount != 0) {
                    sb.append("，可领取${this.packetAmount}元额度红包")
                }
            }

            /*
             * 领取条件：注册*天内 充值达到*元，可领取*元额度红包
             */
            2 -> {
                sb.append("注册${this.daysRequire}天内")
                if (this.rechargeRequire != 0) {
                    sb.append("充值达到${this.rechargeRequire}元")
                }
                if (this.packetAmount != 0) {
                    sb.append("，可领取${this.packetAmount}元额度红包")
                }
            }

            /*
             * 领取条件：注册*天内 充值达到*元，且达到*等级，可领取*元额度红包
             */
            3 -> {
                sb.append("注册${this.daysRequire}天内")
                if (this.rechargeRequire != 0) {
                    sb.append("充值达到${this.rechargeRequire}元")
                }
                // This grade clause starts with a comma and 且, so it reads as a second condition
                // after the recharge clause; with rechargeRequire 0 the comma follows the days
                // phrase directly.
                if (this.gradeRequire != 0){
                    sb.append("，且达到${this.gradeRequire}等级")
                }
                if (this.packetAmount != 0) {
                    sb.append("，可领取${this.packetAmount}元额度红包")
                }
            }

            /*
             * 领取条件：注册*天内当前角色达到*，可领取*元额度红包
             */
            4 -> {
                // Types 4 and 5 insert content with no zero or empty check, so whatever it holds
                // appears in the text as is.
                sb.append("注册${this.daysRequire}天内当前角色达到${content}")
                if (this.packetAmount != 0) {
                    sb.append("，可领取${this.packetAmount}元额度红包")
                }
            }

            /*
             * 领取条件：注册*天内购买了*，且达到*等级，可领取*元额度红包
             */
            5 -> {
                sb.append("注册${this.daysRequire}天内购买了${content}")
                if (this.gradeRequire != 0) {
                    sb.append("，且达到${this.gradeRequire}等级")
                }
                if (this.packetAmount != 0) {
                    sb.append("，可领取${this.packetAmount}元额度红包")
                }
            }
            /*
             * 领取条件：注册后第*天登录，且达到*等级，可领取*元额度红包
             */
            6 -> {
                // Types 6 and 7 phrase the days as the Nth day after registration instead of
                // within N days.
                sb.append("注册后第${this.daysRequire}天登录")
                if (this.gradeRequire != 0) {
                    sb.append("，且达到${this.gradeRequire}等级")
                }
                if (this.packetAmount != 0) {
                    sb.append("，可领取${this.packetAmount}元额度红包")
                }
            }
            /*
             * 领取条件：注册后第*天内达到*等级，可领取*元额度红包
             */
            7 -> {
                sb.append("注册后第${this.daysRequire}天内")
                if (this.gradeRequire != 0) {
                    sb.append("达到${this.gradeRequire}等级")
                }
                if (this.packetAmount != 0) {
                    sb.append("，可领取${this.packetAmount}元额度红包")
                }
            }
            /*
             * 领取条件：注册*天内召唤次数达到*次，可领取最高*元额度红包
             * （随机红包）
             */
            8 -> {
                sb.append("注册${this.daysRequire}天内")
                if (this.callTimes != 0){
                    sb.append("召唤次数达到${this.callTimes}次")
                }
                // For type 8 the amount clause is appended even when packetAmount is 0, and it is
                // worded as a maximum for a random packet.
                sb.append("，可领取最高${this.packetAmount}元额度红包（随机红包）")
            }
        }

        return sb.toString()
    }

}
