package com.quarivik.core.redpacket.ui.mine.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.quarivik.core.redpacket.R

/**
 * A simple [Fragment] subclass.
 * Use the [ZeroBalanceFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class ZeroBalanceFragment : Fragment() {

    /**
     * attachToRoot is false because the fragment manager attaches the returned view to the
     * container itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_zero_balance, container, false)
    }

    companion object {
        /**
         * This takes no arguments, so no Bundle is set.
         */
        @JvmStatic
        fun newInstance() = ZeroBalanceFragment()
    }
}
