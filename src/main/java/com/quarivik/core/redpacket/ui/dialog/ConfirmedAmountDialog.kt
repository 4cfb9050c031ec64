/*
 * Shows an amount-confirmation dialog whose cancel button dismisses it; the confirm button gets a
 * click listener with an empty body.
 */
package com.quarivik.core.redpacket.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quarivik.core.redpacket.databinding.DialogConfirmAmountBinding

class ConfirmedAmountDialog : BaseDialog() {

    private lateinit var binding: DialogConfirmAmountBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogConfirmAmountBinding.inflate(inflater, container, false)

        // Listeners are attached to views of the freshly inflated binding before its root is
        // returned.
        initView()
        return binding.root
    }

    private fun initView() {
        binding.arkConfirmAmountBtCancel.setOnClickListener {
            // Safe call because dialog is null when this fragment is not shown as a dialog.
            dialog?.dismiss()
        }
        binding.arkConfirmAmountBtConfirm.setOnClickListener {

        }
    }
}
