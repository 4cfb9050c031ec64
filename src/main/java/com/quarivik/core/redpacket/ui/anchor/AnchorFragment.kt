/*
 * Shows a page with a head fragment titled 主播红包 and a close button that finishes the hosting
 * activity.
 */
package com.quarivik.core.redpacket.ui.anchor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quarivik.core.redpacket.databinding.FragmentAnchorBinding
import com.quarivik.core.redpacket.ui.component.BUTTON_TYPE_NULL
import com.quarivik.core.redpacket.ui.component.BaseFragment
import com.quarivik.core.redpacket.ui.component.HeadFragment

/**
 * 主播红包页：只有头部、关闭与提示，没有红包数据来源
 */
class AnchorFragment : BaseFragment() {

    private lateinit var binding: FragmentAnchorBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAnchorBinding.inflate(inflater, container, false)
        // The ?. skips finish when the fragment has no activity.
        binding.arkAnchorIvClose.setOnClickListener { activity?.finish() }
        // Runs on every view creation, including after recreation, so a head fragment the child
        // manager restored is replaced by a new one.
        router(binding.arkAnchorFgHead.id, HeadFragment.newInstance("主播红包", true, BUTTON_TYPE_NULL))
        return binding.root
    }
}
