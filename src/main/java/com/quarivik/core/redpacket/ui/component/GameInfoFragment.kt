/*
 * Shows the signed-in role's name, level and UID, read from RedPacketApi when the view is created.
 * It wires three buttons: one hands the UID to SystemUtil.copy, one opens the red-packet rule
 * dialog and one opens the problem dialog, both through the base class's showDialog.
 */
package com.quarivik.core.redpacket.ui.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quarivik.base.utils.SystemUtil
import com.quarivik.core.redpacket.RedPacketApi
import com.quarivik.core.redpacket.databinding.FragmentGameInfoBinding
import com.quarivik.core.redpacket.ui.dialog.ProblemDialog
import com.quarivik.core.redpacket.ui.dialog.RULE_TYPE_RED_PACKET
import com.quarivik.core.redpacket.ui.dialog.RuleDialog

/**
 * 游戏角色信息：角色名、等级与UID
 */
class GameInfoFragment : BaseFragment() {

    private lateinit var binding: FragmentGameInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself;
        // binding must be set before initView reads it.
        binding = FragmentGameInfoBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        binding.arkGameInfoTvUsername.text = RedPacketApi.roleName
        // Text is set once per view creation, e.g. a roleLevel of 12 shows as "Lv.12".
        binding.arkGameInfoTvLevel.text = "Lv.${RedPacketApi.roleLevel}"
        binding.arkGameInfoTvUid.text = "UID：${RedPacketApi.roleId}"
        binding.arkGameInfoTvCopy.setOnClickListener {
            SystemUtil.copy(RedPacketApi.roleId, requireActivity())
        }
        binding.arkGameInfoBtRule.setOnClickListener {
            showDialog(RuleDialog.newInstance(RULE_TYPE_RED_PACKET), RuleDialog.TAG)
        }
        binding.arkGameInfoBtProblem.setOnClickListener {
            showDialog(ProblemDialog(), ProblemDialog.TAG)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = GameInfoFragment()
    }
}
