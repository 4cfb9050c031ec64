/*
 * Shows the users who picked up a red packet, with the list taken from fragment arguments.
 * newInstance stores the list in a Bundle, onCreate restores it into items, and onCreateView
 * inflates fragment_pick_up_list and attaches a UserPickUpAdapter.
 */
package com.quarivik.core.redpacket.ui.mine.release

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quarivik.core.redpacket.R
import com.quarivik.core.redpacket.ui.component.BaseFragment
import com.quarivik.core.redpacket.ui.mine.data.UserPickUpDetail

class UserPickUpFragment : BaseFragment() {

  private var items: ArrayList<UserPickUpDetail>? = null

  companion object {
    const val ARG_ITEMS = "items"

    @JvmStatic
    fun newInstance(items: ArrayList<UserPickUpDetail>) =
      UserPickUpFragment().apply {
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
    val view = inflater.inflate(R.layout.fragment_pick_up_list, container, false)
    // The layout manager and adapter are set only when the inflated root is a RecyclerView;
    // otherwise the view is returned as inflated.
    if (view is RecyclerView) {
      with(view) {
        layoutManager = LinearLayoutManager(context)
        // A null items list leaves the adapter null, so the list stays empty.
        adapter = items?.let { UserPickUpAdapter(it) }
      }
    }
    return view
  }

}
