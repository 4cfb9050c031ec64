/*
 * Hosts a four-page screen: a ViewPager2 with swiping turned off shows the game, anchor, dominate
 * and container pages, and it is kept in step with the bottom navigation view in both directions.
 * On creation it first fills the shared package id in RedPacketApi from manifest meta-data, then
 * builds the pager. The dominate and container fragments are reused from the fragment manager when
 * one is already attached, so the listener and the mine* calls reach the instance on screen. Other
 * code uses the mine* methods to push, pop or reset pages inside the container page.
 */
package com.quarivik.core.redpacket

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.quarivik.base.utils.SDKTools
import com.quarivik.base.utils.ToastUtil
import com.quarivik.core.redpacket.databinding.ActivityHomeBinding
import com.quarivik.core.redpacket.ui.anchor.AnchorFragment
import com.quarivik.core.redpacket.ui.component.ContainerFragment
import com.quarivik.core.redpacket.ui.dominate.DominateFragment
import com.quarivik.core.redpacket.ui.game.GameFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class HomeActivity : AppCompatActivity() {

    lateinit var viewPager: ViewPager2
    private lateinit var adapter: HomeViewPagerAdapter
    /**
     * Kept as a field so the mine* methods act on the same instance the adapter shows at page 3.
     * After recreation the adapter shows the instance its fragment manager restored, so that one
     * is taken.
     */
    private val mineFragment by lazy {
        // Being lazy, this lookup first runs when initViewPager builds the adapter; on a first
        // start nothing is attached yet, so a new instance is made.
        supportFragmentManager.fragments.filterIsInstance<ContainerFragment>().firstOrNull() ?: ContainerFragment()
    }
    private lateinit var binding: ActivityHomeBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs the same bottom slide animation on opening as finish uses on closing.
        overridePendingTransition(
            androidx.appcompat.R.anim.abc_slide_in_bottom,
            androidx.appcompat.R.anim.abc_slide_out_bottom
        )
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initComponent()
        initViewPager()
    }

    private fun initComponent() {
        ToastUtil.init(this)
        // Both -1 and 0 count as unset, so a value the host set earlier is never overwritten by
        // meta-data.
        if (RedPacketApi.gamePackageId == -1 || RedPacketApi.gamePackageId == 0) {
            try {
                // Any exception from the lookup or the conversion is caught and ignored, leaving
                // the id unchanged.
                val packageId = SDKTools.getMetaData(this, "GAME_PACKAGE_ID")?.toInt()
                if (packageId != null && packageId != -1 && packageId != 0) {
                    RedPacketApi.gamePackageId = packageId
                }
            } catch (ex: Exception) {
            }
        }
    }

    fun mineJumpTo(fragment: Fragment) {
        mineFragment.replaceFragment(fragment)
    }

    fun mineBack() {
        mineFragment.popBack()
    }

    fun mineBackHome() {
        mineFragment.popBackHome()
    }

    private fun initViewPager() {
        val navView = binding.navView
        navView.itemIconTintList = null
        viewPager = binding.navViewpagerActivityHome
        val dominateFragment =
            supportFragmentManager.fragments.filterIsInstance<DominateFragment>().firstOrNull() ?: DominateFragment()
        dominateFragment.setWithdrawListener {
            // Moves to the container page (index 3) on the main thread; the page callback below
            // then selects the mine item.
            MainScope().launch {
                viewPager.currentItem = 3
            }
        }
        adapter = HomeViewPagerAdapter(
            supportFragmentManager,
            lifecycle,
            dominateFragment,
            mineFragment
        )
        viewPager.adapter = adapter
        viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        // With swiping off, pages change only through the nav view or by setting currentItem in
        // code.
        viewPager.isUserInputEnabled = false
        navView.setOnItemSelectedListener {
            when (it.itemId) {
                R.id.navigation_game -> {
                    // Leaving for any other tab resets the container page to its home; the mine
                    // branch does no reset, so its stack is kept.
                    mineBackHome()
                    viewPager.currentItem = 0
                    return@setOnItemSelectedListener true
                }
                R.id.navigation_anchor -> {
                    mineBackHome()
                    viewPager.currentItem = 1
                    return@setOnItemSelectedListener true
                }
                R.id.navigation_dominate -> {
                    mineBackHome()
                    viewPager.currentItem = 2
                    return@setOnItemSelectedListener true
                }
                R.id.navigation_mine -> {
                    viewPager.currentItem = 3
                    return@setOnItemSelectedListener true
                }
            }
            // An unknown item id returns false, so the selection does not change.
            return@setOnItemSelectedListener false
        }
        // Maps each position back to its nav item, mirroring the listener above, so a page change
        // made in code, such as a withdraw, also updates the selected tab.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                when (position) {
                    0 -> navView.selectedItemId = R.id.navigation_game
                    1 -> navView.selectedItemId = R.id.navigation_anchor
                    2 -> navView.selectedItemId = R.id.navigation_dominate
                    3 -> navView.selectedItemId = R.id.navigation_mine
                }
            }
        })
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(
            androidx.appcompat.R.anim.abc_slide_in_bottom,
            androidx.appcompat.R.anim.abc_slide_out_bottom
        )
    }
    /**
     * Returns fixed instances by position instead of building new ones; the list order fixes the
     * indexes 0–3 used by the nav listener and the page callback.
     */
    class HomeViewPagerAdapter(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        dominateFragment: DominateFragment,
        mineFragment: ContainerFragment
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        private val fragmentList = mutableListOf(
            GameFragment(),
            AnchorFragment(),
            dominateFragment,
            mineFragment
        )

        override fun getItemCount(): Int = fragmentList.size

        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }
    }
}
