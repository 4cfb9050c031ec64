/*
 * Inflates the receive-red-packet layout and wires only its close icon, which dismisses the
 * dialog. Nothing else in the layout gets a listener here.
 */
package com.quarivik.core.redpacket.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quarivik.core.redpacket.databinding.DialogReceiveRedPacketBinding

class ReceivePacketDialog : BaseDialog() {

    private lateinit var binding: DialogReceiveRedPacketBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogReceiveRedPacketBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        // dialog is null before the fragment has built its Dialog, and the safe call skips the
        // dismissal in that case.
        binding.arkReceiveDialogIvClose.setOnClickListener {
            dialog?.dismiss()
        }
    }
}
