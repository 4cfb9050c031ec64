/*
 * Shows the summary card for one red packet. newInstance stores the RedPacketDetail in the
 * arguments Bundle under ARG_ITEM, and onCreate reads it back into item. onCreateView then
 * inflates the binding and fills the text views. initView needs item from onCreate and needs
 * binding to be assigned, so it runs in onCreateView after the inflate.
 */
package com.quarivik.core.redpacket.ui.mine.release

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quarivik.base.extended.LongExtended.toDateFormat
import com.quarivik.core.redpacket.databinding.FragmentReleaseCardBinding
import com.quarivik.core.redpacket.ui.component.BaseFragment
import com.quarivik.core.redpacket.ui.mine.data.RedPacketDetail

class ReleaseCardFragment : BaseFragment() {

    private var item: RedPacketDetail? = null

    private lateinit var binding: FragmentReleaseCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getParcelable returns null when the key is absent, which leaves item null.
            item = it.getParcelable(ARG_ITEM)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentReleaseCardBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        // Every field is read through a safe call on item, so a null item leads to no exception
        // here.
        binding.arkReleaseCardTvCommandNumber.text = item?.command.toString()
        binding.arkReleaseCardTvName.text = "${item?.name}的红包"
        binding.arkReleaseCardTvTime.text = item?.time?.toDateFormat().toString()
        binding.arkReleaseCardTvRequire.text = "要求：${item?.require}"
    }

    companion object {
        /**
         * newInstance writes under this key and onCreate reads under it, so the two must stay in
         * step.
         */
        const val ARG_ITEM = "item"

        @JvmStatic
        fun newInstance(item: RedPacketDetail) =
            ReleaseCardFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ITEM, item)
                }
            }
    }
}
