/*
 * Shows the Alipay binding instructions. The view is inflated, and a header fragment is placed
 * into its head container. That header has no problem button and a back-style button whose
 * callback dismisses this dialog.
 */
package com.quarivik.core.redpacket.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quarivik.core.redpacket.databinding.DialogBindAlipayBinding
import com.quarivik.core.redpacket.ui.component.BUTTON_TYPE_BACK
import com.quarivik.core.redpacket.ui.component.HeadFragment

class BindAlipayDialog : BaseDialog() {
    private lateinit var binding: DialogBindAlipayBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBindAlipayBinding.inflate(inflater, container, false)
        // The views are wired before the root is returned; router's commit is scheduled rather
        // than run at once, so the container inside the root is attached by the time the header
        // fragment is added.
        initView()
        return binding.root
    }

    private fun initView() {
        val headFragment = HeadFragment.newInstance("支付宝绑定说明", false, BUTTON_TYPE_BACK)
        // The callback is set on the instance before routing, so the header has it once its view
        // exists.
        headFragment.setButtonCallback { dialog?.dismiss() }
        router(binding.arkBindAlipayFgHead.id, headFragment)
        binding.arkBindAlipayBtConfirm.setOnClickListener {

        }
    }

    companion object {
        /**
         * Tag under which the dialog is shown and can be found in its fragment manager.
         */
        const val TAG = "BindAlipayDialog"

    }
}
