/*
 * Builds the personal settings screen from two child fragments: a HeadFragment title bar whose
 * back button calls HomeActivity.mineBack, and a MineListFragment filled with rows built from
 * RedPacketApi state and the WeChat bind flag. onCreateView only inflates the layout. initView
 * runs on every onResume, so both children are created again and routed into their containers each
 * time the screen resumes, which re-reads account, phone and real-name state. getMineSettingArray
 * fixes the row order: account, phone, password, customer service, WeChat, real name, the two
 * agreements, then the two buttons. Row labels must match the strings that MineListFragment's
 * click handler compares against.
 */
package com.quarivik.core.redpacket.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quarivik.base.extended.StringExtended
import com.quarivik.core.redpacket.HomeActivity
import com.quarivik.core.redpacket.R
import com.quarivik.core.redpacket.RedPacketApi
import com.quarivik.core.redpacket.common.Global
import com.quarivik.core.redpacket.databinding.FragmentMineSettingBinding
import com.quarivik.core.redpacket.ui.component.BUTTON_TYPE_BACK
import com.quarivik.core.redpacket.ui.component.BaseFragment
import com.quarivik.core.redpacket.ui.component.HeadFragment
import com.quarivik.core.redpacket.ui.mine.data.ButtonItem
import com.quarivik.core.redpacket.ui.mine.data.MINE_ITEM_TYPE_SETTING_BUTTON
import com.quarivik.core.redpacket.ui.mine.data.MINE_ITEM_TYPE_SETTING_FORWARD
import com.quarivik.core.redpacket.ui.mine.data.MINE_ITEM_TYPE_SETTING_TEXT
import com.quarivik.core.redpacket.ui.mine.data.MINE_ITEM_TYPE_SETTING_TEXT_COLORED
import com.quarivik.core.redpacket.ui.mine.data.MineItem
import com.quarivik.core.redpacket.ui.mine.data.SettingBase
import com.quarivik.core.redpacket.ui.mine.data.SettingText
import com.quarivik.core.redpacket.ui.mine.data.SettingTextColored

class MineSettingFragment : BaseFragment() {
    private lateinit var binding: FragmentMineSettingBinding
    /**
     * Read once when the fragment object is constructed, so unlike the RedPacketApi values it is
     * not re-read on resume.
     */
    private var needBindWechat = Global.wxBindCode.isNotEmpty()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMineSettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        initView()
    }

    companion object {
        @JvmStatic
        fun newInstance() = MineSettingFragment()
    }

    private fun initView() {
        val headFragment = HeadFragment.newInstance("个人设置", false, BUTTON_TYPE_BACK)
        headFragment.setButtonCallback {
            (activity as HomeActivity).mineBack()
        }
        router(binding.arkMineSettingFgHead.id, headFragment)

        // A new list fragment is created on each resume, with the freshly built array passed
        // through its arguments.
        val listFragment = MineListFragment.newInstance(getMineSettingArray())
        router(binding.arkMineSettingFgList.id, listFragment)
    }

    /**
     * Always returns 10 rows. The type allows nulls, but none are added here.
     */
    private fun getMineSettingArray(): Array<MineItem?> {
        // add account, phone, password and customer service
        val baseItems = arrayOf<MineItem?>(
            MineItem(
                MINE_ITEM_TYPE_SETTING_TEXT,
                SettingText(
                    R.drawable.ark_mine_personal,
                    "账号",
                    RedPacketApi.accountName
                )
            ),
            if (RedPacketApi.phone.isEmpty()) {
                // With no phone set, the row uses the colored type, which is what
                // MineListFragment's SettingTextColored branch matches to start phone binding.
                MineItem(
                    MINE_ITEM_TYPE_SETTING_TEXT_COLORED,
                    SettingTextColored(
                        R.drawable.ark_mine_phone,
                        "手机号",
                        "未绑定",
                        requireContext().resources.getColor(R.color.ark_mine_setting_text_red)
                    )
                )
            } else {
                // omit is reached through with(StringExtended) because it is an extension declared
                // inside that object; the shortened phone text becomes the row's value.
                MineItem(
                    MINE_ITEM_TYPE_SETTING_TEXT,
                    SettingText(
                        R.drawable.ark_mine_phone,
                        "手机号",
                        with(StringExtended) { RedPacketApi.phone.omit() }
                    )
                )
            },
            MineItem(
                MINE_ITEM_TYPE_SETTING_FORWARD,
                SettingBase(
                    R.drawable.ark_mine_password,
                    "修改密码"
                )
            ),
            MineItem(
                MINE_ITEM_TYPE_SETTING_FORWARD,
                SettingBase(R.drawable.ark_mine_service, "联系客服")
            )
        )
        // add wechat
        val itemsWithWechat = if(needBindWechat) {
            // Adding one item gives a new array, so itemsWithWechat always has 5 entries whichever
            // branch runs.
            baseItems + MineItem(
                MINE_ITEM_TYPE_SETTING_TEXT_COLORED,
                SettingTextColored(
                    R.drawable.ark_mine_wechat,
                    "收款微信未绑定",
                    "立即绑定",
                    requireContext().resources.getColor(R.color.ark_mine_setting_text_red)
                )
            )
        } else {
            // The bound state uses a plain text row with a different label, so MineListFragment's
            // bind-dialog match does not apply to it.
            baseItems + MineItem(
                MINE_ITEM_TYPE_SETTING_TEXT,
                SettingText(
                    R.drawable.ark_mine_wechat,
                    "微信",
                    "已绑定"
                )
            )
        }
        // add realName
        val realNameItem = if(RedPacketApi.realNameState == 0) {
            // Only realNameState 0 counts as not verified; any other value shows the verified
            // text. The color falls back to 0 when context is null, while the phone and WeChat
            // rows use requireContext and throw instead.
            MineItem(
                MINE_ITEM_TYPE_SETTING_TEXT_COLORED,
                SettingTextColored(
                    R.drawable.ark_mine_idcard,
                    "实名认证",
                    "未认证",
                    context?.resources?.getColor(R.color.ark_mine_setting_text_red) ?: 0
                )
            )
        } else {
            MineItem(
                MINE_ITEM_TYPE_SETTING_TEXT,
                SettingText(
                    R.drawable.ark_mine_idcard,
                    "实名认证",
                    "已实名"
                )
            )
        }
        // Appending these five to the five rows in itemsWithWechat gives 10 in total, with the two
        // ButtonItem rows placed last in the list.
        val settingItems = itemsWithWechat + arrayOf(
            realNameItem,
            MineItem(
                MINE_ITEM_TYPE_SETTING_FORWARD,
                SettingBase(
                    R.drawable.ark_mine_user_agreement,
                    "用户协议"
                )
            ),
            MineItem(
                MINE_ITEM_TYPE_SETTING_FORWARD,
                SettingBase(
                    R.drawable.ark_mine_privacy_agreement,
                    "隐私协议"
                )
            ),
                MineItem(
                MINE_ITEM_TYPE_SETTING_BUTTON,
                ButtonItem("切换账号")
            ),  MineItem(
                MINE_ITEM_TYPE_SETTING_BUTTON,
                ButtonItem("注销账号")
            )
        )

        return settingItems
    }
}
