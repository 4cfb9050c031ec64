/*
 * Shows the list of red packets the user has released. initView routes a HeadFragment title bar
 * with a back button that calls HomeActivity.mineBack. It then passes the list from getItems to a
 * ReleaseRecordListFragment placed in the list container. Nothing is read from arguments, and
 * newInstance takes no parameters.
 */
package com.quarivik.core.redpacket.ui.mine.release

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quarivik.core.redpacket.HomeActivity
import com.quarivik.core.redpacket.databinding.FragmentReleaseRecordBinding
import com.quarivik.core.redpacket.ui.component.BUTTON_TYPE_BACK
import com.quarivik.core.redpacket.ui.component.BaseFragment
import com.quarivik.core.redpacket.ui.component.HeadFragment
import com.quarivik.core.redpacket.ui.mine.data.RedPacketDetail
import com.quarivik.core.redpacket.ui.mine.data.UserPickUpDetail
import android.view.View

class ReleaseRecordFragment : BaseFragment() {

    private lateinit var binding: FragmentReleaseRecordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReleaseRecordBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        val fragment = HeadFragment.newInstance(
            "红包发放记录",
            true,
            BUTTON_TYPE_BACK
        )
        // The cast requires the host activity to be a HomeActivity; with any other host, pressing
        // the button throws ClassCastException.
        fragment.setButtonCallback {
            (activity as HomeActivity).mineBack()
        }
        router(binding.arkReleaseRecordFgHead.id, fragment)

        // getItems builds a new list on each call, so each time the view is created the child
        // fragment gets new objects.
        val fragmentList = ReleaseRecordListFragment.newInstance(getItems())
        router(binding.arkReleaseRecordFgList.id, fragmentList)
    }

    /**
     * Builds two RedPacketDetail entries in code, each holding two UserPickUpDetail entries. Every
     * millisecond value passed comes from System.currentTimeMillis at the moment the list is
     * built, so it reflects when the view was created.
     */
    private fun getItems() = arrayListOf(
        RedPacketDetail(123456L, "微笑哦", System.currentTimeMillis(), 9374, "1级；注册30分钟后可领",
            128.0, 28.0, 10, 3,
            arrayListOf(
                UserPickUpDetail("微笑哦", System.currentTimeMillis(), 200.0),
                UserPickUpDetail("微笑啊", System.currentTimeMillis(), 100.0)
            )),
        RedPacketDetail(654321L, "微笑呗", System.currentTimeMillis(), 8888, "10级；注册30分钟后可领",
            1228.0, 218.0, 100, 31,
            arrayListOf(
                UserPickUpDetail("微笑哦", System.currentTimeMillis(), 200.0),
                UserPickUpDetail("微笑啊", System.currentTimeMillis(), 100.0)
            )),
    )

    companion object {
        @JvmStatic
        fun newInstance() = ReleaseRecordFragment()
    }
}
