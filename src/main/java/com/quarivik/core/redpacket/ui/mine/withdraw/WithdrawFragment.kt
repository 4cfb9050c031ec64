/*
 * Shows a withdrawal screen in one of two modes, picked by the "type" argument: a header, a card
 * fragment and an optional detail fragment, each routed into its own container in the binding.
 * onCreate reads the mode. onCreateView builds the view scope, binding and view model, and
 * initView then routes the header and starts loading. Data loads in coroutines on viewScope, and
 * the loaded list or dividendData is cached in fields. The card fragment's tab-change and
 * withdraw-success callbacks call showDetail, which rebuilds the detail pane either from that
 * cache or after reloading it.
 */
package com.quarivik.core.redpacket.ui.mine.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.quarivik.core.redpacket.HomeActivity
import com.quarivik.core.redpacket.databinding.FragmentWithdrawBinding
import com.quarivik.core.redpacket.ui.component.BUTTON_TYPE_BACK
import com.quarivik.core.redpacket.ui.component.BaseFragment
import com.quarivik.core.redpacket.ui.component.HeadFragment
import com.quarivik.core.redpacket.ui.mine.data.DominateData
import com.quarivik.core.redpacket.ui.mine.data.WithdrawData
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * These are the values compared against type. A type matching neither loads nothing in
 * initMutableView, but showDetail would still take its dividend branch.
 */
const val WITHDRAW_TYPE_WITHDRAW = "withdraw"     // 提现
const val WITHDRAW_TYPE_DIVIDEND = "dividend"    // 分红提现

class WithdrawFragment : BaseFragment() {

    companion object {
        const val ARG_TYPE = "type"

        /**
         * Stores type in the arguments bundle under ARG_TYPE, and onCreate reads it back from
         * there.
         */
        @JvmStatic
        fun newInstance(type: String) =
            WithdrawFragment().apply {
                arguments = bundleOf(ARG_TYPE to type)
            }
    }

    private lateinit var viewModel: WithdrawViewModel
    private lateinit var binding: FragmentWithdrawBinding
    /**
     * Withdraw mode is used when the fragment has no arguments bundle.
     */
    private var type = WITHDRAW_TYPE_WITHDRAW

    //数据
    private lateinit var dataList: ArrayList<WithdrawData>
    /**
     * Stays null until the dominate page data arrives, and initDominateDetail does nothing while
     * it is null.
     */
    private var dividendData: DominateData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getString(ARG_TYPE).toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A fresh MainScope is created on each view creation, so the coroutines launched below run
        // on the main thread and can touch the binding directly.
        viewScope = MainScope()
        binding = FragmentWithdrawBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this)[WithdrawViewModel::class.java]

        initView()

        return binding.root
    }

    //可变的视图
    private fun initMutableView() {
        if (type == WITHDRAW_TYPE_WITHDRAW) {
            viewScope.launch {
                dataList = viewModel.getWithdrawPageData()
                // When the list is empty, neither the card nor the detail pane is routed.
                if (dataList.isNotEmpty()) {
                    val fragment = WithdrawCardFragment.newInstance(dataList)

                    fragment.setOnWithdrawSuccessListener {
                        // After a successful withdraw, the data is reloaded and the detail is
                        // rebuilt for the position the card reports.
                        showDetail(it, true)
                    }

                    router(binding.arkWithdrawFgCard.id, fragment)
                    // The detail pane is hidden first, then filled for entry 0 from the list just
                    // loaded, without a second load.
                    binding.arkWithdrawFgDetail.visibility = View.GONE
                    showDetail(0, false)

                    fragment.setOnTabChangeListener {
                        showDetail(it, false)
                    }
                }
            }
        } else if (type == WITHDRAW_TYPE_DIVIDEND) {
            viewScope.launch {
                dividendData = viewModel.getDominatePageData()
                dividendData?.let {
                    val cardFragment = DividendCardFragment.newInstance(it)

                    cardFragment.setOnWithdrawSuccessListener {
                        // Position 0 is passed because the dividend detail ignores position.
                        // Passing true reloads the dividend data first.
                        showDetail(0, true)
                    }

                    router(binding.arkWithdrawFgCard.id, cardFragment)
                    binding.arkWithdrawFgDetail.visibility = View.GONE
                    showDetail(0, false)

                    cardFragment.setOnTabChangeListener {
                        showDetail(it, false)
                    }
                }
            }
        }
    }

    private fun initView() {
        val headFragment =
            HeadFragment.newInstance("提现", false, BUTTON_TYPE_BACK).apply {
                setButtonCallback {
                    (activity as HomeActivity).mineBack()
                }
            }
        router(binding.arkWithdrawFgHead.id, headFragment)

        //可变的视图
        initMutableView()
    }

    //展示细节
    fun showDetail(position: Int, refreshData: Boolean) {
        // refreshData true reloads the cache inside a coroutine before rendering. false renders
        // straight from the cached data.
        if (type == WITHDRAW_TYPE_WITHDRAW) {
            if (refreshData) {
                viewScope.launch {
                    dataList = viewModel.getWithdrawPageData()
                    initWithdrawDetail(position)
                }
            } else
                initWithdrawDetail(position)
        } else {
            if (refreshData) {
                viewScope.launch {
                    dividendData = viewModel.getDominatePageData()
                    initDominateDetail()
                }
            } else
                initDominateDetail()
        }
    }

    /**
     * position indexes dataList, the same index the card fragment reports on tab changes. For
     * example, if entry 1 has empty pickUpData, the pane is set to GONE. If it has entries, they
     * are routed and the pane is made VISIBLE.
     */
    private fun initWithdrawDetail(position: Int) {
        if (dataList.isNotEmpty()) {
            //根据索引去判断
            if (dataList[position].pickUpData.isNotEmpty()) {
                val pickUpData = dataList[position].pickUpData
                val detailFragment =
                    WithdrawDetailFragment.newInstance(pickUpData, dataList[position].type)

                router(binding.arkWithdrawFgDetail.id, detailFragment)
                binding.arkWithdrawFgDetail.visibility = View.VISIBLE

            } else
                binding.arkWithdrawFgDetail.visibility = View.GONE
        }
    }

    private fun initDominateDetail() {
        dividendData?.let {
            if (it.pickUpData.isNotEmpty()) {
                // Unlike the withdraw branch, the second argument here is a fixed value rather
                // than a type taken from the loaded data.
                val pickUpDetailFragment = WithdrawDetailFragment.newInstance(
                    it.pickUpData, 7
                )
                router(binding.arkWithdrawFgDetail.id, pickUpDetailFragment)
                binding.arkWithdrawFgDetail.visibility = View.VISIBLE
            } else
                binding.arkWithdrawFgDetail.visibility = View.GONE
        }
    }
}
