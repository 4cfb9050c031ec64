/*
 * Offers third-party binding choices in a dialog. Cancel dismisses it, and the WeChat button opens
 * BindWechatDialog on top of it.
 */
package com.quarivik.core.redpacket.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quarivik.core.redpacket.databinding.DialogThirdBindBinding

class ThirdBindDialog : BaseDialog() {

    companion object {
        const val TAG = "ThirdBindDialog"
    }

    private lateinit var binding: DialogThirdBindBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogThirdBindBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        binding.arkThirdBindBtCancel.setOnClickListener {
            dialog?.dismiss()
        }
        binding.arkThirdBindBtWechat.setOnClickListener {
            // Showing through childFragmentManager makes the WeChat dialog a child of this dialog,
            // so it is managed within this dialog's fragment lifecycle.
            BindWechatDialog.newInstance().show(childFragmentManager, BindWechatDialog.TAG)
        }
        binding.arkThirdBindBtAlipay.setOnClickListener { _ ->
        }
    }
}
