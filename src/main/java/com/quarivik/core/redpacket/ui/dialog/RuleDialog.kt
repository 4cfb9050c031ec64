/*
 * Shows activity rules in a dialog for one of two types. The type passed to newInstance is stored
 * in the arguments, read back in onCreate, and then used in onCreateView to pick the title and
 * body. Text held in Global is rendered as HTML when it is non-empty; otherwise a bundled string
 * resource is used, and the title falls back to a fixed string. A HeadFragment placed in the head
 * container shows the title, and its button closes the dialog.
 */
@file:JvmName("RuleDialogKt")

package com.quarivik.core.redpacket.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import com.quarivik.core.redpacket.R
import com.quarivik.core.redpacket.common.Global
import com.quarivik.core.redpacket.databinding.DialogRuleBinding
import com.quarivik.core.redpacket.ui.component.BUTTON_TYPE_CLOSE
import com.quarivik.core.redpacket.ui.component.HeadFragment

const val RULE_TYPE_RED_PACKET = 1
const val RULE_TYPE_DOMINATE = 2
/**
 * Bundle key shared by newInstance and onCreate, so both must use the same value.
 */
private const val ARG_TYPE = "type"

/**
 * Built through newInstance, so the type travels in arguments and survives recreation, where the
 * framework rebuilds the dialog through its public no-argument constructor.
 */
class RuleDialog : BaseDialog() {

    companion object {
        const val TAG = "RuleDialog"

        fun newInstance(ruleType: Int): RuleDialog {
            val dialog = RuleDialog()
            dialog.arguments = bundleOf(ARG_TYPE to ruleType)
            return dialog
        }
    }

    private lateinit var binding: DialogRuleBinding

    /**
     * This default only holds until onCreate, which always overwrites it with the value from the
     * arguments.
     */
    private var type: Int = RULE_TYPE_RED_PACKET

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the dialog was constructed directly instead of through
        // newInstance. getInt returns 0 when the key is missing, and the branch below treats 0 as
        // the red-packet type.
        type = requireArguments().getInt(ARG_TYPE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRuleBinding.inflate(inflater, container, false)
        binding.arkTvContent.setLineSpacing(0f, 1.5f)
        // Only RULE_TYPE_DOMINATE selects the dominate texts. Every other value, such as 1 or 0,
        // falls through to the red-packet branch.
        val title = if (type == RULE_TYPE_DOMINATE) {
            val title = Global.dominateRuleTitle.ifEmpty {
                "霸主分红活动规则"
            }
            if (Global.dominateRuleText.isNotEmpty()) {
                // In compact mode, block elements are separated by single line breaks rather than
                // blank lines.
                binding.arkTvContent.text = HtmlCompat.fromHtml(
                    Global.dominateRuleText,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            } else {
                binding.arkTvContent.setText(R.string.ark_dominate_rule)
            }
            title
        } else {
            val title = Global.redPacketRuleTitle.ifEmpty {
                "红包活动规则"
            }
            if (Global.redPacketRuleText.isNotEmpty()) {
                binding.arkTvContent.text = HtmlCompat.fromHtml(
                    Global.redPacketRuleText,
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            } else {
                binding.arkTvContent.setText(R.string.ark_red_packet_rule)
            }
            title
        }

        // The head's button callback dismisses this dialog, and router is given the id of the head
        // container so the header is shown inside it.
        val headFragment = HeadFragment.newInstance(title, false, BUTTON_TYPE_CLOSE)
        headFragment.setButtonCallback {
            dialog?.dismiss()
        }
        router(binding.arkRuleFgHead.id, headFragment)
        return binding.root
    }
}
