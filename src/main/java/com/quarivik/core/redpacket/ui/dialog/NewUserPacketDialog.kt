/*
 * Builds and shows a plain Dialog, not a fragment, that displays a new user's packet amount. The
 * close icon only dismisses it, while the claim button dismisses it and then starts HomeActivity
 * from the given activity.
 */
package com.quarivik.core.redpacket.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import com.quarivik.base.R
import com.quarivik.core.redpacket.HomeActivity
import com.quarivik.core.redpacket.data.NewUserRedPacket
import com.quarivik.core.redpacket.databinding.DialogNewRedPacketBinding

object NewUserPacketDialog {

    fun show(activity: Activity, data: NewUserRedPacket) {
        // Because this is not a DialogFragment, the dialog is not restored after a configuration
        // change and must be shown again by the caller.
        val dialog = Dialog(activity, R.style.fz_dialog_style)
        val binding = DialogNewRedPacketBinding.inflate(activity.layoutInflater)
        initView(binding, dialog, data, activity)
        dialog.setContentView(binding.root)
        dialog.show()
    }

    private fun initView(
        binding: DialogNewRedPacketBinding,
        dialog: Dialog,
        data: NewUserRedPacket,
        activity: Activity
    ) {
        binding.apply {
            arkRedPacketDialogIvClose.setOnClickListener { dialog.dismiss() }
            arkRedPacketDialogTvAmount.text = data.packetAmount
            arkRedPacketDialogTvGet.setOnClickListener {
                dialog.dismiss()
                activity.startActivity(Intent(activity, HomeActivity::class.java))
            }
        }
    }
}
