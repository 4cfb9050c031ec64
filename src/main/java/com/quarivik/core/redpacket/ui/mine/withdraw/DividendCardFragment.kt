/*
 * Builds a ViewPager2 with a single titled tab from the DominateData argument. A zero balance
 * shows ZeroBalanceFragment, and any other balance shows DividendDetailFragment. Tab selections go
 * to onTabChangeListener, and success events from the detail page go to onWithdrawSuccessListener.
 * Both callbacks are read when an event fires, so they can be set after the view exists. If the
 * argument is missing, nothing is attached to the pager or the tabs.
 */
package com.quarivik.core.redpacket.ui.mine.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quarivik.core.redpacket.databinding.FragmentDividendCardBinding
import com.quarivik.core.redpacket.ui.component.BaseFragment
import com.quarivik.core.redpacket.ui.mine.data.DominateData
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class DividendCardFragment : BaseFragment() {
    private lateinit var binding: FragmentDividendCardBinding
    private var detail: DominateData? = null
    private lateinit var viewModel: WithdrawViewModel
    private var onTabChangeListener: ((Int) -> Unit)? = null
    private var onWithdrawSuccessListener: (() -> Unit)? = null

    companion object {
        private const val ARG_DETAIL = "detail"

        @JvmStatic
        fun newInstance(detail: DominateData): DividendCardFragment {
            val fragment = DividendCardFragment()
            val args = Bundle().apply {
                putParcelable(ARG_DETAIL, detail)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            detail = it.getParcelable(ARG_DETAIL)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDividendCardBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this)[WithdrawViewModel::class.java]
        initView()
        return binding.root
    }

    private fun initView() {
        detail?.let {
            val fragmentList = mutableListOf<Fragment>()
            val tabTitles = mutableListOf<String>()
            // balance is compared to the Int 0, and that one check picks which page is shown.
            if (it.balance == 0) {
                val fragment = ZeroBalanceFragment.newInstance()
                fragmentList.add(fragment)
            } else {
                val fragment = DividendDetailFragment.newInstance(it.balance)
                // The lambda reads onWithdrawSuccessListener when it runs, so a callback set later
                // is still the one that receives the event.
                fragment.setOnWithdrawSuccessListener {
                    onWithdrawSuccessListener?.invoke()
                }
                fragmentList.add(fragment)
            }
            tabTitles.add("霸主红包")
            //设置ViewPager适配器
            val pagerAdapter =
                DividendPagerAdapter(childFragmentManager, lifecycle, fragmentList)
            binding.arkDividendCardViewpager.adapter = pagerAdapter
            // 连接 ViewPager2 和 TabLayout
            TabLayoutMediator(
                binding.arkDividendCardTabs,
                binding.arkDividendCardViewpager
            ) { tab, position -> tab.text = tabTitles[position] }.attach()
            // The listener is added after attach(). It receives the tab index, which can only be 0
            // while there is one page.
            binding.arkDividendCardTabs.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    onTabChangeListener?.invoke(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}

            })
        }
    }

    /**
     * The adapter hands out the instances it was given, so the pages keep the listeners set on
     * them before the adapter existed.
     */
    class DividendPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        private val fragmentList: List<Fragment>
    ) :
        FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun getItemCount(): Int {
            return fragmentList.size
        }

        /**
         * The same instance is returned each time this position is requested.
         */
        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }
    }

    fun setOnTabChangeListener(callback: (Int) -> Unit) {
        onTabChangeListener = callback
    }

    fun setOnWithdrawSuccessListener(callback: () -> Unit) {
        onWithdrawSuccessListener = callback
    }
}
