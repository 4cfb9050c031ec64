package com.quarivik.core.redpacket.ui.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.quarivik.core.redpacket.databinding.FragmentMineContainerBinding
import com.quarivik.core.redpacket.ui.mine.MineFragment

/**
 * The mine tab: MineFragment is the first screen, and each jump is pushed on the child back stack.
 */
class ContainerFragment : BaseFragment() {

    private lateinit var binding: FragmentMineContainerBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMineContainerBinding.inflate(inflater, container, false)
        // The child fragment manager restores its own stack after recreation.
        if (savedInstanceState == null) {
            router(binding.arkFragmentContainer.id, MineFragment())
        }
        return binding.root
    }

    fun replaceFragment(fragment: Fragment) {
        childFragmentManager.beginTransaction()
            .replace(binding.arkFragmentContainer.id, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Does nothing until attached: the activity may call it before this page was ever shown.
     */
    fun popBack() {
        if (isAdded) {
            childFragmentManager.popBackStack()
        }
    }

    fun popBackHome() {
        if (isAdded) {
            childFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
}
