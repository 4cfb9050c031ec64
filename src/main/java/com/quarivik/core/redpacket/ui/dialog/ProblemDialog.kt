/*
 * Shows a help dialog whose close icon dismisses it and whose three icon-and-label pairs each open
 * a web page through RedPacketApi.openWeb, passing an integer code and the hosting activity. The
 * icon and the label in each pair share one listener, so tapping either one has the same effect.
 */
package com.quarivik.core.redpacket.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quarivik.core.redpacket.RedPacketApi
import com.quarivik.core.redpacket.databinding.DialogProblemBinding

class ProblemDialog : BaseDialog() {

    companion object {
        const val TAG = "ProblemDialog"
    }

    private lateinit var binding: DialogProblemBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached to container here, because onCreateView returns it and the
        // fragment attaches it itself.
        binding = DialogProblemBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        binding.arkProblemIvClose.setOnClickListener {
            dialog?.dismiss()
        }
        val serviceListener = View.OnClickListener {
            // openWeb is nullable, so when nothing has been assigned, the safe call makes the tap
            // do nothing. This pair sends code 2, the user agreement sends 1 and the privacy
            // agreement sends 0.
            RedPacketApi.openWeb?.invoke(2, requireActivity())
        }
        binding.arkProblemIvService.setOnClickListener(serviceListener)
        binding.arkProblemTvServiceText.setOnClickListener(serviceListener)
        val userAgreementListener = View.OnClickListener {
            RedPacketApi.openWeb?.invoke(1, requireActivity())
        }
        binding.arkProblemIvUserAgreement.setOnClickListener(userAgreementListener)
        binding.arkProblemTvUserAgreementText.setOnClickListener(userAgreementListener)
        val privacyAgreementListener = View.OnClickListener {
            RedPacketApi.openWeb?.invoke(0, requireActivity())
        }
        binding.arkProblemIvPrivacyAgreement.setOnClickListener(privacyAgreementListener)
        binding.arkProblemTvPrivacyAgreementText.setOnClickListener(privacyAgreementListener)
    }
}
