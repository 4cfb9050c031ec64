/*
 * Shows a dialog whose close icon and confirm button both just dismiss it, with no other action or
 * result.
 */
package com.quarivik.core.redpacket.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quarivik.core.redpacket.databinding.DialogDisqualificationBinding

class DisqualificationDialog : BaseDialog() {

    private lateinit var binding: DialogDisqualificationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDisqualificationBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        // The dialog is null-checked, so a tap when no dialog is attached does nothing. Neither
        // path reports which button was pressed.
        binding.arkDisqualificationIvClose.setOnClickListener { dialog?.dismiss() }
        binding.arkDisqualificationIvConfirm.setOnClickListener { dialog?.dismiss() }
    }
}
