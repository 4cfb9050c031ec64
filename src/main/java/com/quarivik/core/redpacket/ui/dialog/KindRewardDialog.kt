/*
 * Shows a dialog with a cancel button that dismisses it and a contact button that calls
 * RedPacketApi.openWeb with 2 and the host activity.
 */
package com.quarivik.core.redpacket.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quarivik.core.redpacket.RedPacketApi
import com.quarivik.core.redpacket.databinding.DialogKindRewardBinding

class KindRewardDialog : BaseDialog() {

    companion object {
        const val TAG = "KindRewardDialog"
    }

    private lateinit var binding: DialogKindRewardBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogKindRewardBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        binding.arkKindRewardBtCancel.setOnClickListener { dialog?.dismiss() }
        binding.arkKindRewardBtContact.setOnClickListener {
            // openWeb is nullable, so nothing happens if it was never assigned. The dialog stays
            // open after the call.
            RedPacketApi.openWeb?.invoke(2, requireActivity())
        }
    }
}
