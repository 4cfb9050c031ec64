/*
 * Hosts a full-screen page whose WebView is set up by DominateViewModel and reacts to the string
 * commands that page sends back. The command "overlord" goes to a listener the host registers
 * through setWithdrawListener. Any other command is read as optional JSON carrying a rule title
 * and content, which is stored in Global before the rule dialog is opened. The listener must be
 * set before the page can send "overlord", because a null listener drops that command.
 */
package com.quarivik.core.redpacket.ui.dominate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.quarivik.core.redpacket.common.Global
import com.quarivik.core.redpacket.databinding.FragmentDominateBinding
import com.quarivik.core.redpacket.ui.component.BUTTON_TYPE_NULL
import com.quarivik.core.redpacket.ui.component.BaseFragment
import com.quarivik.core.redpacket.ui.component.HeadFragment
import com.quarivik.core.redpacket.ui.dialog.RULE_TYPE_DOMINATE
import com.quarivik.core.redpacket.ui.dialog.RuleDialog
import org.json.JSONObject

class DominateFragment : BaseFragment() {

    private lateinit var viewModel: DominateViewModel
    private lateinit var binding: FragmentDominateBinding

    private var onWithdrawListener: (() -> Unit)? = null

    /**
     * 创建宣传主页视图。
     * @param inflater 布局视图填充器
     * @param container 布局容器
     * @param savedInstanceState 保存实例状态对象
     * @return 返回创建后的可视化视图。
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(this).get(DominateViewModel::class.java)
        binding = FragmentDominateBinding.inflate(inflater, container, false)
        binding.arkDominateIvClose.setOnClickListener { activity?.finish() }
        val headFragment = HeadFragment.newInstance("霸主红包", true, BUTTON_TYPE_NULL)
        router(binding.arkDominateFgHead.id, headFragment)

        // The lambda runs once for each command string the page sends, and its branch is chosen by
        // exact match on the text.
        viewModel.initWebView(binding.arkDominateWv, requireContext()) { cmd ->
            when (cmd) {
                "overlord" -> onWithdrawListener?.invoke()
                else -> {
                    // An empty command skips parsing but still opens the dialog, which then shows
                    // whatever rule text Global already holds.
                    if (cmd.isNotEmpty()) {
                        // Text that is not valid JSON throws here and is ignored, so the dialog
                        // still opens with the earlier rule text.
                        try {
                            val obj = JSONObject(cmd)
                            val title = obj.optString("title")
                            // A missing or blank field keeps the previous Global value, because
                            // optString returns an empty string for an absent key and that case
                            // never overwrites.
                            if (title.isNotEmpty()) {
                                Global.dominateRuleTitle = obj.optString("title")
                            }
                            val content = obj.optString("content")
                            if (content.isNotEmpty()) {
                                Global.dominateRuleText = obj.optString("content")
                            }
                        } catch (_: Exception) {

                        }
                    }
                    // The dialog is shown only after Global is updated, so it sees the title and
                    // content from this same command.
                    showDialog(RuleDialog.newInstance(RULE_TYPE_DOMINATE), RuleDialog.TAG)
                }
            }
        }

        return binding.root
    }

    /**
     * 设置提现监听器方法。
     *
     * @param callback 方法。
     */
    fun setWithdrawListener(callback: () -> Unit) {
        onWithdrawListener = callback
    }
}
