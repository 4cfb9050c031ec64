/*
 * Shows a vertical list of MineItem rows handed in through fragment arguments, and turns taps on
 * those rows into navigation, dialogs or calls to RedPacketApi hooks. newInstance packs the array
 * into a Bundle, and onCreate unpacks it into items. onCreateView inflates the binding and calls
 * initView, which builds the adapter and attaches one click handler. Each tap is sorted first by
 * the item's runtime class and then by its exact name text, so a row reacts only when its label
 * matches one of the literals below. Each in-app jump casts the host activity to HomeActivity.
 */
package com.quarivik.core.redpacket.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.quarivik.base.utils.ToastUtil
import com.quarivik.core.redpacket.HomeActivity
import com.quarivik.core.redpacket.RedPacketApi
import com.quarivik.core.redpacket.common.Global
import com.quarivik.core.redpacket.databinding.FragmentMineListBinding
import com.quarivik.core.redpacket.ui.component.BaseFragment
import com.quarivik.core.redpacket.ui.dialog.BindAlipayDialog
import com.quarivik.core.redpacket.ui.dialog.BindWechatDialog
import com.quarivik.core.redpacket.ui.dialog.CopySuccessDialog
import com.quarivik.core.redpacket.ui.dialog.ThirdBindDialog
import com.quarivik.core.redpacket.ui.mine.data.BalanceItem
import com.quarivik.core.redpacket.ui.mine.data.ButtonItem
import com.quarivik.core.redpacket.ui.mine.data.MineItem
import com.quarivik.core.redpacket.ui.mine.data.SettingBase
import com.quarivik.core.redpacket.ui.mine.data.SettingTextColored
import com.quarivik.core.redpacket.ui.mine.give.GiveFragment
import com.quarivik.core.redpacket.ui.mine.release.ReleaseRecordFragment
import com.quarivik.core.redpacket.ui.mine.withdraw.WITHDRAW_TYPE_DIVIDEND
import com.quarivik.core.redpacket.ui.mine.withdraw.WITHDRAW_TYPE_WITHDRAW
import com.quarivik.core.redpacket.ui.mine.withdraw.WithdrawFragment

class MineListFragment : BaseFragment() {
    private lateinit var binding: FragmentMineListBinding
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: MineItemAdapter
    /**
     * Null until onCreate reads the arguments; initView builds the adapter from it.
     */
    private var items: Array<MineItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Stays null when no arguments were set. The adapter below is only assigned when this
            // array is present. Restored from a parcel it is a Parcelable[], so each element is cast.
            items = it.getParcelableArray(ARG_ITEMS)?.map { item -> item as MineItem }?.toTypedArray()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMineListBinding.inflate(inflater, container, false)
        // Must run after binding is assigned, because initView puts the adapter and layout manager
        // on binding.root.
        initView()
        return binding.root
    }

    companion object {
        private const val ARG_ITEMS = "mine_items"

        @JvmStatic
        fun newInstance(items: Array<MineItem?>): MineListFragment {
            return MineListFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArray(ARG_ITEMS, items)
                }
            }
        }
    }

    private fun initView() {
        layoutManager = LinearLayoutManager(context)
        items?.apply {
            adapter = MineItemAdapter(this)
        }

        // The binding's root view is the RecyclerView itself, so the adapter and layout manager
        // are set on it directly.
        binding.root.adapter = adapter
        binding.root.layoutManager = layoutManager
        // Taps are chosen first by the item's class and then by item.name; a name that isn't
        // listed in its branch does nothing.
        adapter.setOnItemClickListener { _, item ->
            when (item) {
                is BalanceItem -> {
                    // Both balance types go through the same check: a non-empty Global.wxBindCode
                    // shows ThirdBindDialog instead of opening withdrawal. Otherwise
                    // BALANCE_TYPE_GAME opens WithdrawFragment with WITHDRAW_TYPE_WITHDRAW, and
                    // any other type opens it with WITHDRAW_TYPE_DIVIDEND.
                    if (item.type == BALANCE_TYPE_GAME) {
                        if (Global.wxBindCode.isNotEmpty()) {
                            showDialog(ThirdBindDialog(), ThirdBindDialog.TAG)
                        } else {
                            (activity as HomeActivity).mineJumpTo(WithdrawFragment.newInstance(WITHDRAW_TYPE_WITHDRAW))
                        }
                    } else {
                        if (Global.wxBindCode.isNotEmpty()) {
                            showDialog(ThirdBindDialog(), ThirdBindDialog.TAG)
                        } else {
                            (activity as HomeActivity).mineJumpTo(WithdrawFragment.newInstance(WITHDRAW_TYPE_DIVIDEND))
                        }
                    }
                }
                is SettingBase -> {
                    // This is an exact-string match on row labels like those built in
                    // MineSettingFragment, so changing a label there stops that row from reacting
                    // here.
                    when (item.name) {
                        "发红包记录" -> {
                            (activity as HomeActivity).mineJumpTo(ReleaseRecordFragment.newInstance())
                        }
                        "主播发红包" -> {
                            (activity as HomeActivity).mineJumpTo(GiveFragment.newInstance(128.0))
                        }
                        "个人设置" -> {
                            (activity as HomeActivity).mineJumpTo(MineSettingFragment.newInstance())
                        }
                        "修改密码" -> {
                            // RedPacketApi hooks are nullable, and the safe call makes a tap do
                            // nothing while the hook is null.
                            RedPacketApi.changePassword?.invoke()
                        }
                        "联系客服" -> {
                            // openWeb takes an integer selector and the activity; the three rows
                            // here pass 2, 1 and 0.
                            RedPacketApi.openWeb?.invoke(2, requireActivity())
                        }
                        "用户协议" -> {
                            RedPacketApi.openWeb?.invoke(1, requireActivity())
                        }
                        "隐私协议" -> {
                            RedPacketApi.openWeb?.invoke(0, requireActivity())
                        }
                        "关注公众号领取礼包" -> {
                            showDialog(CopySuccessDialog.newInstance(), "BindWechatDialog")
                        }
                    }
                }

                is SettingTextColored -> {
                    when (item.name) {
                        "收款微信未绑定" -> {
                            showDialog(BindWechatDialog.newInstance(), BindWechatDialog.TAG)
                        }
                        "收款支付宝未绑定" -> {
                            showDialog(BindAlipayDialog(), BindAlipayDialog.TAG)
                        }
                        "实名认证" -> {
                            RedPacketApi.realName?.invoke()
                        }
                        "手机号" -> {
                            // The phone row calls bindPhone only while RedPacketApi.phone is
                            // empty; once a number is set, the tap only shows a toast.
                            if (RedPacketApi.phone.isEmpty()) {
                                RedPacketApi.bindPhone?.invoke()
                            } else {
                                ToastUtil.showShort("您已绑定手机，如需换绑请联系客服。")
                            }
                        }
                    }
                }
                is ButtonItem -> {
                    when (item.name) {
                        "切换账号" -> {
                            // The order is: run the changeAccount hook, then
                            // RedPacketApi.clearInfo, then finish the activity. If the hook is
                            // null, none of the three steps happen, so stored info is not cleared
                            // either.
                            if(RedPacketApi.changeAccount != null) {
                                RedPacketApi.changeAccount!!.invoke()
                                RedPacketApi.clearInfo()
                                requireActivity().finish()
                            }
                        }
                        "注销账号" -> {
                            // Unlike account switching, this path finishes the activity without
                            // calling RedPacketApi.clearInfo.
                            if(RedPacketApi.logout != null) {
                                RedPacketApi.logout!!.invoke()
                                requireActivity().finish()
                            }
                        }
                    }
                }
            }
        }
    }
}
