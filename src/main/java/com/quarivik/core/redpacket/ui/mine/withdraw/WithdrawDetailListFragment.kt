/*
 * Shows withdrawal detail items in a vertical RecyclerView. newInstance packs the list into the
 * arguments Bundle, onCreate reads it back into details, and onCreateView builds the adapter from
 * it. A fragment created without those arguments shows no rows.
 */
package com.quarivik.core.redpacket.ui.mine.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.quarivik.core.redpacket.databinding.FragmentWithdrawDetailListBinding
import com.quarivik.core.redpacket.ui.component.BaseFragment
import com.quarivik.core.redpacket.ui.mine.data.WithdrawDetailItem

class WithdrawDetailListFragment: BaseFragment() {
    companion object {
        const val ARG_DETAILS = "details"

        @JvmStatic
        fun newInstance(details: ArrayList<WithdrawDetailItem>): WithdrawDetailListFragment {
            val fragment = WithdrawDetailListFragment()
            val args = Bundle()
            // Keeping the list in arguments rather than a field lets it be restored when the
            // system recreates the fragment.
            args.putParcelableArrayList(ARG_DETAILS, details)
            fragment.arguments = args
            return fragment
        }
    }

    private var details: ArrayList<WithdrawDetailItem>? = null
    /**
     * Assigned in onCreateView, so reading it earlier throws.
     */
    private lateinit var binding: FragmentWithdrawDetailListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key leaves details null.
            details = it.getParcelableArrayList(ARG_DETAILS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWithdrawDetailListBinding.inflate(inflater, container, false)
        // The layout's root view is the RecyclerView itself
        binding.root.layoutManager = LinearLayoutManager(context)
        // A null details sets a null adapter, so the list stays blank; an empty list still gets an
        // adapter, with zero rows.
        binding.root.adapter = details?.let { WithdrawDetailAdapter(it) }
        return binding.root
    }
}
