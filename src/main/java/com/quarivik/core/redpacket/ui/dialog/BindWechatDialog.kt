/*
 * Shows the WeChat binding instructions. The official account name and binding code are read from
 * Global, and a fixed fallback text replaces either one when it is empty. The dialog shows both
 * values, gives each a copy button and has a button that opens WeChat through Intents. It builds a
 * tip string with two colored ranges and places a close-style header that dismisses the dialog.
 */
package com.quarivik.core.redpacket.ui.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quarivik.base.utils.Intents
import com.quarivik.base.utils.SystemUtil
import com.quarivik.core.redpacket.R
import com.quarivik.core.redpacket.common.Global
import com.quarivik.core.redpacket.databinding.DialogBindWechatBinding
import com.quarivik.core.redpacket.ui.component.BUTTON_TYPE_CLOSE
import com.quarivik.core.redpacket.ui.component.HeadFragment

/**
 * Instances come from newInstance; the constructor stays public for the framework to rebuild the
 * dialog after recreation.
 */
class BindWechatDialog : BaseDialog() {
    /**
     * Read from Global when the instance is constructed, so later changes to Global are not seen
     * by this dialog; when a value is empty, the fallback text is what gets displayed and copied.
     */
    private var publicAccountName: String = if (Global.wxPublicAccountName.isEmpty()) "未获取到公众号名称" else Global.wxPublicAccountName
    private var bindCode: String = if (Global.wxBindCode.isEmpty()) "未获取到绑定码" else Global.wxBindCode
    private lateinit var binding: DialogBindWechatBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBindWechatBinding.inflate(inflater, container, false)

        initView()
        return binding.root
    }

    private fun initView() {

        binding.arkBindWechatBtGo.setOnClickListener {
            Intents.jumpToWechat(requireActivity())
        }

        binding.arkBindWechatBtNameCopy.setOnClickListener {
            SystemUtil.copy(publicAccountName, requireActivity())
        }

        binding.arkBindWechatBtCodeCopy.setOnClickListener {
            SystemUtil.copy(bindCode, requireActivity())
        }


        binding.arkBindWechatTvPublicName.text = "公众号： $publicAccountName"
        binding.arkBindWechatTvBindCode.text = "绑定码： $bindCode"
        // The account name is substituted into the string resource's format placeholder.
        val tip = getString(R.string.ark_bind_wechat_tip, publicAccountName)
        // 合成tip，使用string format
        var tipString = String.format(tip)

        // 创建一个SpannableStringBuilder
        val spannableStringBuilder = SpannableStringBuilder().apply {
            append(tipString)
        }

        // 创建两个ForegroundColorSpan对象，分别用于设置两个特定范围内的文字颜色，将作为要应用的样式
        val colorSpan = ForegroundColorSpan(resources.getColor(R.color.ark_bind_copy_color))
        val colorSpan2 = ForegroundColorSpan(resources.getColor(R.color.ark_bind_copy_color))

        spannableStringBuilder.apply {
            // The offsets assume the name starts at index 9 of the tip and that a 4-character
            // range begins 30 characters after the name ends. For a 5-character name the spans are
            // 9 to 14 and 44 to 48. If the resource text differs, the colors land elsewhere, or
            // setSpan throws when an end passes the text length.
            setSpan(colorSpan, 9, 9 + publicAccountName.length, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(colorSpan2, 9 + publicAccountName.length + 30, 9 + publicAccountName.length + 30 + 4, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // 设置TextView的内容
        binding.arkBindWechatTvTip.text = spannableStringBuilder

        // Unlike the Alipay dialog, this header uses the close-style button; both callbacks
        // dismiss the dialog.
        val headFragment = HeadFragment.newInstance("微信绑定说明", false, BUTTON_TYPE_CLOSE)
        headFragment.setButtonCallback { dialog?.dismiss() }
        router(binding.arkBindWechatFgHead.id, headFragment)
    }

    companion object {
        const val TAG = "BindWechatDialog"
        fun newInstance(): BindWechatDialog {
            return BindWechatDialog()
        }
    }
}
