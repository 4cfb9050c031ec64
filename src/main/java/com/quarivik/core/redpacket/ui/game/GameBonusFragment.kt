/*
 * Shows a prize total, a countdown to an activity end time and a rotating line of text, all built
 * from the two arguments that newInstance packs. onCreate turns the end time into remaining
 * milliseconds once, and initView starts both timers from that value each time the view is
 * created. onDestroyView cancels both timers. An empty amount shows "0" and leaves the rotating
 * text off, while the countdown still runs.
 */
package com.quarivik.core.redpacket.ui.game

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.quarivik.base.extended.LongExtended.toRemindDate
import com.quarivik.base.extended.StringExtended
import com.quarivik.base.utils.Logger
import com.quarivik.base.utils.RandomUtil
import com.quarivik.core.redpacket.R
import com.quarivik.core.redpacket.databinding.FragmentGameBonusBinding
import com.quarivik.core.redpacket.ui.component.BaseFragment

class GameBonusFragment : BaseFragment() {

    companion object {

        /** 金额参数值 */
        private const val ARG_AMOUNT = "data"

        /** 活动结束时间参数值 */
        private const val ARG_END_TIME = "end_time"

        /**
         * 客户端使用该静态方法创建片段。
         *
         * @param endTime 活动结束时间
         */
        @JvmStatic
        fun newInstance(totalAmount: String, endTime: Long) =
            GameBonusFragment().apply {
                // These keys are written only here and read back in onCreate; fragment arguments
                // are kept when the fragment is recreated.
                arguments = Bundle().apply {
                    putLong(ARG_END_TIME, endTime)
                    putString(ARG_AMOUNT, totalAmount)
                }
            }
    }

    private lateinit var binding: FragmentGameBonusBinding

    private var totalAmount: String = ""

    private var remindTime: Long = 0L

    /** The countdown and the marquee of the current view, cancelled with it in onDestroyView. */
    private var remindTimer: CountDownTimer? = null
    private var marqueeTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The string template turns a missing amount into the text "null" and not "", so the
            // empty-amount branches fire only when an empty string was passed.
            totalAmount = "${it.getString(ARG_AMOUNT)}"
            val endTime = it.getLong(ARG_END_TIME)
            // Remaining time is measured once, here; for example, an end time 60000 ms after now
            // gives a 60-second countdown, and an end time already past gives a negative value.
            remindTime = endTime - System.currentTimeMillis()
        }
    }

    /**
     * 创建游戏礼金页面视图。
     * @param inflater 布局视图填充器
     * @param container 布局容器
     * @param savedInstanceState 保存实例状态对象
     * @return 返回创建后的可视化视图。
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentGameBonusBinding.inflate(inflater, container, false)
        initView()

        return binding.root
    }

    /**
     * 初始化页面数据。
     */
    private fun initView() {

        binding.arkGameBonusTvSum.text = if (totalAmount.isEmpty()) "0" else totalAmount

        // Sets the text before the timer starts, so the label is not blank until the first tick
        // arrives.
        binding.arkGameBonusTvRemindTime.text = "仅剩：${remindTime.toRemindDate()}"
        // 初始化倒计时
        remindTimer = object : CountDownTimer(remindTime, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.arkGameBonusTvRemindTime.text = "仅剩：${millisUntilFinished.toRemindDate()}"
            }

            override fun onFinish() {
                Logger.i("活动倒计时已结束。")
            }
        }.start()
        // This return comes after the countdown has started, so only the rotating text depends on
        // the amount.
        if (totalAmount.isEmpty()) return
        // 初始化滚动文本
        binding.arkGameBonusTvMarquee.setFactory {
            TextView(requireContext()).apply {
                textSize = 10F
                setTextColor(android.graphics.Color.WHITE)
            }
        }
        // A 6001 ms window ticking every 3000 ms and restarted from onFinish swaps the text
        // roughly every 3 seconds until the view is destroyed.
        marqueeTimer = object : CountDownTimer(6001, 3000) {
            override fun onTick(millisUntilFinished: Long) {
                // Each line joins a random 8-character account, passed through omit, with a random
                // amount.
                val data =
                    "恭喜[${with(StringExtended) { RandomUtil.getRandomAccount(8).omit() }}]成功提现${RandomUtil.getRandomAmountNumber()}元"
                binding.arkGameBonusTvMarquee.setText(data)
            }

            override fun onFinish() {
                start()
            }
        }.apply {
            // Both animations are set before start(), so each text change slides the old line out
            // the top and the new one in from the bottom.
            binding.arkGameBonusTvMarquee.setInAnimation(
                requireContext(), R.anim.marquee_slide_in_bottom
            )
            binding.arkGameBonusTvMarquee.setOutAnimation(requireContext(), R.anim.marquee_slide_out_top)
            start()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling stops callbacks from writing to a destroyed binding, and it stops the
        // marquee, which would otherwise restart itself for good through onFinish.
        remindTimer?.cancel()
        marqueeTimer?.cancel()
    }
}
