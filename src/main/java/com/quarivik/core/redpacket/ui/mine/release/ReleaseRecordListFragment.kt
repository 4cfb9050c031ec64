/*
 * Shows a list of released red packets passed in through fragment arguments and opens a detail
 * screen for the tapped one. newInstance stores the list in a Bundle, onCreate reads it back into
 * items, and onCreateView wires a ReleaseRecordAdapter to the RecyclerView.
 */
package com.quarivik.core.redpacket.ui.mine.release

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.quarivik.core.redpacket.HomeActivity
import com.quarivik.core.redpacket.databinding.FragmentReleaseRecordListBinding
import com.quarivik.core.redpacket.ui.component.BaseFragment
import com.quarivik.core.redpacket.ui.mine.data.RedPacketDetail

class ReleaseRecordListFragment : BaseFragment() {

  private lateinit var binding: FragmentReleaseRecordListBinding
  private var items: ArrayList<RedPacketDetail>? = null

  companion object {
    const val ARG_ITEMS = "items"

    @JvmStatic
    fun newInstance(items: ArrayList<RedPacketDetail>) =
      ReleaseRecordListFragment().apply {
        arguments = Bundle().apply {
          putParcelableArrayList(ARG_ITEMS, items)
        }
      }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      items = it.getParcelableArrayList(ARG_ITEMS)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentReleaseRecordListBinding.inflate(inflater, container, false)
    // The binding's root is itself the RecyclerView, so the layout manager and adapter go straight
    // onto it.
    binding.root.layoutManager = LinearLayoutManager(context)
    // With no arguments or no stored list, items stays null and no adapter is set, so the list
    // shows empty.
    items?.let {
      val myAdapter = ReleaseRecordAdapter(it)
      // The tapped RedPacketDetail goes to a new ReleaseDetailFragment, and the host activity,
      // which must be a HomeActivity for the cast, shows it.
      myAdapter.setOnItemClickListener { it ->
        val fragment = ReleaseDetailFragment.newInstance(it)
        (activity as HomeActivity).mineJumpTo(fragment)
      }
      binding.root.adapter = myAdapter
    }
    return binding.root
  }
}
