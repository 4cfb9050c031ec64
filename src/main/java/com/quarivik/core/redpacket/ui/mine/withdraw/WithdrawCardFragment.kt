/*
 * Shows one tab and page per withdrawable card and sizes the page area to fit whichever page is
 * showing. A card with a zero balance gets a ZeroBalanceFragment page, and any other card gets an
 * AmountFragment page. Page heights are kept in a list that follows the card order, and tab
 * selection, withdraw success and withdraw-show callbacks all resize the pager from that list.
 * Cards come in through newInstance and are read in onCreate, so newInstance must be used to
 * create this fragment. A parent hears about tab changes and successful withdrawals through the
 * two setters.
 */
package com.quarivik.core.redpacket.ui.mine.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quarivik.base.extended.IntExtended
import com.quarivik.core.redpacket.data.PacketTypeExtended
import com.quarivik.core.redpacket.databinding.FragmentWithdrawCardBinding
import com.quarivik.core.redpacket.ui.component.BaseFragment
import com.quarivik.core.redpacket.ui.mine.data.WithdrawData
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.jvm.JvmStatic

/**
 * 提现卡片选择
 */
internal class WithdrawCardFragment: BaseFragment() {
    /**
     * This is assigned in onCreateView, so calling changeViewpagerHeight before the view exists
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentWithdrawCardBinding

    /**
     * This stays null when there are no arguments, and then initView builds no tabs or pages.
     */
    private var data: ArrayList<WithdrawData>? = null
    /**
     * Both listeners are nullable, so events that arrive before a parent sets them are dropped.
     */
    private var onTabChangeListener: ((position: Int) -> Unit)? = null
    private var onWithdrawSuccessListener: ((position: Int) -> Unit)? = null

    /**
     * This adapter serves the same fragment instances held in fragmentList instead of creating new
     * ones, so the callbacks wired in initView stay attached to the visible pages.
     */
    internal class WithdrawPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        private val fragmentList: List<Fragment>
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {
        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }
        override fun getItemCount() = fragmentList.size
        // Ids follow the fragment instances, so a page replaced in fragmentList gets a new id and
        // is created anew instead of the old fragment being kept for its position.
        override fun getItemId(position: Int) = fragmentList[position].hashCode().toLong()
        /**
         * This has to match getItemId, so that FragmentStateAdapter can tell that a replaced
         * page's old fragment is gone and may be removed.
         */
        override fun containsItem(itemId: Long) = fragmentList.any { it.hashCode().toLong() == itemId }
    }

    companion object {
        /**
         * newInstance and onCreate share this key.
         */
        const val ARG_DATA = "data"

        @JvmStatic
        fun newInstance(data: ArrayList<WithdrawData>) =
            WithdrawCardFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_DATA, data)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            data = it.getParcelableArrayList(ARG_DATA)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWithdrawCardBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        data?.let { cardData ->
            if(cardData.isNotEmpty()) {
                // 构建碎片
                val fragmentList = ArrayList<Fragment>()
                // fragmentList, titleList and heightList are all filled in cardData order, so one
                // index picks the page, title and height of the same card.
                val titleList = ArrayList<String>()
                // 计算高度
                val heightList = ArrayList< Int>()
                // 初始化碎片列表
                cardData.forEachIndexed { index, data ->
                    // 构建碎片
                    val fragment = if (data.balance == 0.0) {
                        // 零余额碎片
                        ZeroBalanceFragment.newInstance()
                            .also {
                                // 增加该碎片高度
                                heightList.add(with(IntExtended) { 96.dpToPx(requireContext()) })
                            }
                    } else {
                        // Height is 33 dp plus 56 dp per row of three amounts. For example, 4
                        // amounts give 4/3 = 1 plus 1 for the remainder, which is 2 rows, so 33 +
                        // 112 = 145 dp.
                        AmountFragment
                            .newInstance(data.cardData, index, data.balance, data.activityId)
                            .also {
                                // 增加该碎片高度
                                heightList.add(
                                    with(IntExtended) { (
                                        33 + (if (data.balance == 0.0) 0 else ((data.cardData.size / 3) + if (data.cardData.size % 3 == 0) 0 else 1) * 56)).dpToPx(
                                        requireContext()
                                    ) }
                                )
                                // 设置提现成功回调
                                it.setOnWithdrawSuccessListener { position, amount ->
                                    this.data!![position].balance -= amount
                                    // The page is swapped for the zero-balance page only when the
                                    // reduced balance becomes exactly 0.0, and otherwise the
                                    // amount page stays.
                                    if(this.data!![position].balance == 0.0) {
                                        // 设置为零余额碎片
                                        fragmentList[position] = ZeroBalanceFragment.newInstance()
                                        // The list entry is replaced in place, so the page gets a
                                        // new item id and createFragment returns the new page.
                                        binding.arkWithdrawCardViewpager.adapter?.notifyItemChanged(position)
                                        // 改变父碎片的高度
                                        heightList[position] = with(IntExtended) { 96.dpToPx(requireContext()) }
                                    }
                                    // The parent is notified after every successful withdrawal,
                                    // whether or not the page was replaced.
                                    onWithdrawSuccessListener?.invoke(position)
                                }
                                // 设置刷新回调
                                it.setOnWithdrawShow {
                                    // Each call adds another 72 dp to this page's stored height,
                                    // so repeated calls keep growing it.
                                    heightList[index] += with(IntExtended) { 72.dpToPx(requireContext()) }
                                    changeViewpagerHeight(heightList[index])
                                }
                            }
                    }
                    //记录碎片
                    fragmentList.add(fragment)
                    // 记录标题
                    titleList.add(with(PacketTypeExtended) { data.type.toTypeString() })
                }
                // 构建适配器
                val adapter = WithdrawPagerAdapter(childFragmentManager, lifecycle, fragmentList)
                // 将适配器挂载上去
                binding.arkWithdrawCardViewpager.adapter = adapter
                // 左右滑动不可取
                binding.arkWithdrawCardViewpager.isUserInputEnabled = false

                // 连接TabLayoutMediator和ViewPager2
                TabLayoutMediator(binding.arkWithdrawCardTabs, binding.arkWithdrawCardViewpager) { tab, position ->
                    tab.text = titleList[position]
                }.attach()

                // 监听tab布局变化
                binding.arkWithdrawCardTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    // Swiping is disabled, so pages only change through tab taps, and this handler
                    // is the point where the pager is resized.
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        // 设置父布局的选中位置
                        onTabChangeListener?.invoke(tab.position)
                        // 设置viewpager高度
                        changeViewpagerHeight(heightList[tab.position])
                    }
                    override fun onTabUnselected(tab: TabLayout.Tab) {
                    }
                    override fun onTabReselected(tab: TabLayout.Tab) {

                    }
                })

                // 设置viewpager高度
                changeViewpagerHeight(heightList[0])
            }
        }
    }

    /***
     * 设置viewpager高度
     * @param height 高度
     */
    fun changeViewpagerHeight(height: Int) {
        // 设置viewpager高度
        binding.arkWithdrawCardViewpager.layoutParams =
            binding.arkWithdrawCardViewpager.layoutParams.apply {
                // Setting layoutParams again, instead of only mutating them, makes the pager lay
                // itself out at the new height.
                this.height = height
            }
    }


    /***
     * 设置Tab修改监听
     */
    fun setOnTabChangeListener(callback: (position: Int) -> Unit) {
        onTabChangeListener = callback
    }

    /***
     * 设置提现成功回调
     */
    fun setOnWithdrawSuccessListener(callback: (position: Int) -> Unit) {
        onWithdrawSuccessListener = callback
    }
}
