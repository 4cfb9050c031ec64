/*
 * Shows the detail screen for one released red packet. It receives its RedPacketDetail through
 * arguments in the same way as the card fragment. initView builds three child fragments: a
 * HeadFragment title bar whose back button calls HomeActivity.mineBack, a ReleaseCardFragment for
 * the summary and a UserPickUpFragment for the pick-up list. router places each child in its
 * container. Two text lines with counts and the remaining amount are set directly.
 */
package com.quarivik.core.redpacket.ui.mine.release

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quarivik.base.extended.DoubleExtended.formatToTwoDecimalPlaces
import com.quarivik.core.redpacket.HomeActivity
import com.quarivik.core.redpacket.databinding.FragmentReleaseDetailBinding
import com.quarivik.core.redpacket.ui.component.BUTTON_TYPE_BACK
import com.quarivik.core.redpacket.ui.component.BaseFragment
import com.quarivik.core.redpacket.ui.component.HeadFragment
import com.quarivik.core.redpacket.ui.mine.data.RedPacketDetail

class ReleaseDetailFragment : BaseFragment() {
    private var item: RedPacketDetail? = null

    private lateinit var binding: FragmentReleaseDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            item = it.getParcelable(ARG_ITEM)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReleaseDetailBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        val fragment = HeadFragment.newInstance(
            "发放详情",
            true,
            BUTTON_TYPE_BACK
        )
        // The cast requires the host activity to be a HomeActivity; with any other host, pressing
        // the button throws ClassCastException.
        fragment.setButtonCallback {
            (activity as HomeActivity).mineBack()
        }
        router(binding.arkReleaseDetailFgHead.id, fragment)

        // With no item, only the head is routed; the card, the list and both text lines stay as
        // inflated.
        item?.let {
            // The text is remindQuantity over totalQuantity, so 3 and 10 give a line ending in
            // 3/10.
            binding.arkReleaseDetailTvRemindNumber.text = "已领取：${it.remindQuantity}/${it.totalQuantity}"
            binding.arkReleaseDetailTvRemindAmount.text = "剩余金额：${it.remindAmount.formatToTwoDecimalPlaces()}元"
            val fragmentCard = ReleaseCardFragment.newInstance(it)
            // pickUpList must be non-null here, because the !! throws otherwise.
            val fragmentList = UserPickUpFragment.newInstance(it.pickUpList!!)
            router(binding.arkReleaseDetailFgCard.id, fragmentCard)
            router(binding.arkReleaseDetailFgList.id, fragmentList)
        }
    }

    companion object {
        const val ARG_ITEM = "item"

        @JvmStatic
        fun newInstance(item: RedPacketDetail) =
            ReleaseDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ITEM, item)
                }
            }
    }
}
