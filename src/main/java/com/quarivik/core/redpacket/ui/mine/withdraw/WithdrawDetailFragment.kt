/*
 * Shows a withdraw history screen: a title made from the type number and, when there are records,
 * a WithdrawDetailListFragment holding them. Both values go into the arguments in newInstance and
 * are read back in onCreate, before onCreateView builds the view.
 */
package com.quarivik.core.redpacket.ui.mine.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quarivik.core.redpacket.data.PacketTypeExtended
import com.quarivik.core.redpacket.databinding.FragmentWithdrawDetailBinding
import com.quarivik.core.redpacket.ui.component.BaseFragment
import com.quarivik.core.redpacket.ui.mine.data.WithdrawDetailItem
import kotlin.jvm.JvmStatic

/**
 * 提现明细
 */
internal class WithdrawDetailFragment: BaseFragment() {
    private lateinit var binding: FragmentWithdrawDetailBinding

    private var info: ArrayList<WithdrawDetailItem>? = null
    /**
     * This stays 0 if the fragment is created without arguments, and the title is still built from
     * that value.
     */
    private var type = 0

    companion object {
        const val ARG_INFO = "info"
        const val ARG_TYPE = "type"

        @JvmStatic
        fun newInstance(info: ArrayList<WithdrawDetailItem>, type: Int) =
            WithdrawDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_INFO, info)
                    putInt(ARG_TYPE, type)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            info = it.getParcelableArrayList(ARG_INFO)
            // getInt gives 0 when the key is missing.
            type = it.getInt(ARG_TYPE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWithdrawDetailBinding.inflate(inflater, container, false)
        initView()

        return binding.root
    }

    private fun initView() {
        // 设置标题
        binding.arkWithdrawDetailTvTitle.text=with(PacketTypeExtended) { type.toTypeString() }
        // 设置列表
        info?.let {
            // With a null or empty list, no child fragment is added, and only the title is shown.
            if(it.isNotEmpty()) {
                // 构建提现明细列表碎片
                val fragment = WithdrawDetailListFragment.newInstance(it)
                // 挂载碎片
                router(binding.arkWithdrawDetailFgList.id, fragment)
            }
        }
    }
}
