/*
 * Hosts a tab strip over a ViewPager2, with one GamePacketListFragment page for each RedPacket
 * group passed in. newInstance stores the groups and an end time in the fragment arguments, and
 * onCreate reads them back. onCreateView builds the pages and tab titles in one loop, so index i
 * of both lists refers to the same group. Each page gets its group's packetList and packetType,
 * the shared endTime and activityId, and its tab text comes from PacketTypeExtended applied to
 * packetType.
 */
package com.quarivik.core.redpacket.ui.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quarivik.core.redpacket.data.PacketTypeExtended
import com.quarivik.core.redpacket.data.RedPacket
import com.quarivik.core.redpacket.databinding.FragmentGamePacketBinding
import com.quarivik.core.redpacket.ui.component.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class GamePacketFragment: BaseFragment() {

    companion object {

        private const val ARG_ITEMS = "items"

        private const val ARG_END_TIME = "end_time"

        /**
         * The groups are stored as a Parcelable list, so the framework can restore them into a
         * recreated fragment.
         */
        @JvmStatic
        fun newInstance(items: ArrayList<RedPacket>, endTime: Long) =
            GamePacketFragment().apply {
                arguments =
                    Bundle().apply {
                        putParcelableArrayList(ARG_ITEMS, items)
                        putLong(ARG_END_TIME, endTime)
                    }
            }
    }


    private var items: ArrayList<RedPacket>? = null
    private var endTime: Long = 0L
    private lateinit var binding: FragmentGamePacketBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, items stays null and endTime stays 0.
        arguments?.let {
            items = it.getParcelableArrayList(ARG_ITEMS)
            endTime = it.getLong(ARG_END_TIME)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGamePacketBinding.inflate(inflater, container, false)
        // initView runs on every view creation, so the pages and titles are rebuilt each time.
        initView()
        return binding.root
    }

    /**
     * 初始化视图组件
     */
    private fun initView(){

        val pagerList = arrayListOf<Fragment>()
        val titles = mutableListOf<String>()

        // Null or empty items leaves both lists empty, giving a pager and a tab strip with no
        // pages.
        items?.let{
            if(it.isNotEmpty()){
               it.forEach { item ->
                   pagerList.add(GamePacketListFragment.newInstance(item.packetList, endTime, item.packetType, item.activityId))
                   titles.add(with(PacketTypeExtended) { item.packetType.toTypeString() })
               }
            }
        }

        // childFragmentManager makes the pages children of this fragment rather than of the
        // activity.
        binding.arkGamePacketViewpager.adapter = PacketPagerAdapter(childFragmentManager, lifecycle, pagerList)

        // 不允许左右滑动
        binding.arkGamePacketViewpager.isUserInputEnabled = false

        // Since swiping is disabled, selecting a tab is the only way to change pages; titles[i]
        // depends on titles matching pagerList in order and length.
        TabLayoutMediator(binding.arkGamePacketTabs, binding.arkGamePacketViewpager){ tab: TabLayout.Tab, i: Int ->
            tab.text = titles[i]
        }.attach()
    }

    /**
     * @param fragmentManager fragment 管理器
     * @param lifecycle 生命周期
     * @param fragmentList 页卡列表
     */
    class PacketPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle,
                             private val fragmentList: List<Fragment>): FragmentStateAdapter(fragmentManager, lifecycle){

        /**
         * Returns the prebuilt fragment at that index instead of constructing a new one.
         */
        override fun createFragment(position: Int): Fragment = fragmentList[position]

        override fun getItemCount(): Int = fragmentList.size
    }
}
