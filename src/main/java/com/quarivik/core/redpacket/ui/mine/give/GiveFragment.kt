/*
 * Shows a screen for a given balance. newInstance stores the balance in the fragment arguments,
 * onCreate reads it back, and onCreateView inflates the layout and installs a header fragment
 * whose button returns through HomeActivity.
 */
package com.quarivik.core.redpacket.ui.mine.give

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quarivik.core.redpacket.HomeActivity
import com.quarivik.core.redpacket.databinding.FragmentGiveBinding
import com.quarivik.core.redpacket.ui.component.BUTTON_TYPE_BACK
import com.quarivik.core.redpacket.ui.component.BaseFragment
import com.quarivik.core.redpacket.ui.component.HeadFragment

class GiveFragment : BaseFragment() {
    private var balance: Double? = null
    private lateinit var binding: FragmentGiveBinding

    companion object {
        private const val ARG_BALANCE = "balance"

        @JvmStatic
        fun newInstance(balance: Double) =
            GiveFragment().apply {
                arguments = Bundle().apply {
                    putDouble(ARG_BALANCE, balance)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, balance stays null, and a Bundle that lacks the key gives 0.0 from
        // getDouble.
        arguments?.let {
            balance = it.getDouble(ARG_BALANCE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGiveBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    fun initView() {
        binding.arkGiveBtConfirm.setOnClickListener {

        }

        val headFragment = HeadFragment.newInstance("发红包", true, BUTTON_TYPE_BACK)
        // The cast throws ClassCastException if any activity other than HomeActivity hosts this
        // fragment.
        headFragment.setButtonCallback {
                (activity as HomeActivity).mineBack()
        }
        // Uses the head container id from the binding, so this must run after binding is assigned,
        // or the lateinit access throws.
        router(binding.arkGiveFgHead.id, headFragment)
    }
}
