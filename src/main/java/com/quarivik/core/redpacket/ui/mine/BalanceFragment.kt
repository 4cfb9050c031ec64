/*
 * Shows one balance entry: newInstance packs a BalanceItem into the arguments, onCreate reads it
 * back, and onCreateView inflates the layout and fills a title and a two-decimal sum from it.
 */
@file:JvmName("BalanceFragmentKt")

package com.quarivik.core.redpacket.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quarivik.base.extended.DoubleExtended
import com.quarivik.core.redpacket.databinding.FragmentBalanceBinding
import com.quarivik.core.redpacket.ui.component.BaseFragment
import com.quarivik.core.redpacket.ui.mine.data.BalanceItem

/**
 * Compared with BalanceItem.type in initView; any other value, BALANCE_TYPE_ANCHOR included, gets
 * the second title.
 */
const val BALANCE_TYPE_GAME = 1

const val BALANCE_TYPE_ANCHOR = 2

class BalanceFragment : BaseFragment() {
    companion object {
        private const val ARG_BALANCE_ITEM = "balance_item"

        @JvmStatic
        fun newInstance(item: BalanceItem): BalanceFragment {
            val fragment = BalanceFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_BALANCE_ITEM, item)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentBalanceBinding
    private var item: BalanceItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments or no stored entry, item stays null and initView leaves the layout's
        // views as inflated.
        arguments?.let {
            item = it.getParcelable(ARG_BALANCE_ITEM)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding has to be set before initView, which writes through it.
        binding = FragmentBalanceBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        item?.let {
            binding.arkBalanceTvTitle.text =  if (it.type == BALANCE_TYPE_GAME) "游戏红包：" else "活动红包："
            binding.arkBalanceTvSum.text = with(DoubleExtended) { it.sum.formatToTwoDecimalPlaces() }
        }
    }
}
