/*
 * Shows a dialog that, as soon as its view is built, passes the public account name to
 * SystemUtil.copy and puts it into the tip text. It then waits for one of two buttons: open WeChat
 * or cancel.
 */
package com.quarivik.core.redpacket.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quarivik.base.utils.Intents
import com.quarivik.base.utils.SystemUtil
import com.quarivik.core.redpacket.R
import com.quarivik.core.redpacket.common.Global
import com.quarivik.core.redpacket.databinding.DialogCopySuccessBinding

class CopySuccessDialog : BaseDialog() {

    companion object {
        const val TAG = "CopySuccessDialog"
        fun newInstance(): CopySuccessDialog = CopySuccessDialog()
    }

    /**
     * This value is read once when the dialog object is constructed, so later changes to
     * Global.wxPublicAccountName are not picked up. An empty name is replaced by the fallback
     * text.
     */
    private var publicAccountName = Global.wxPublicAccountName
        .ifEmpty { "未获取到公众号名称" }
    private lateinit var binding: DialogCopySuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCopySuccessBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        SystemUtil.copy(publicAccountName, requireActivity())
        binding.arkCopySuccessTvTip.text =
            String.format(getString(R.string.ark_copy_success_tip, publicAccountName))
        //跳转到微信
        binding.arkCopySuccessBtOpen.setOnClickListener {
            Intents.jumpToWechat(requireActivity())
            dialog?.dismiss()
        }
        binding.arkCopySuccessBtCancel.setOnClickListener {
            // cancel() rather than dismiss() also notifies any cancel listener set on the dialog
            // before it closes.
            dialog?.cancel()
        }
    }
}
