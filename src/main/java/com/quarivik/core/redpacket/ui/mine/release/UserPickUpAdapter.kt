/*
 * Binds UserPickUpDetail records to pick-up rows, one row per list entry, showing the user's name,
 * the amount and the formatted time.
 */
package com.quarivik.core.redpacket.ui.mine.release

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quarivik.base.extended.DoubleExtended.formatToTwoDecimalPlaces
import com.quarivik.base.extended.LongExtended.toDateFormat
import com.quarivik.core.redpacket.databinding.FragmentPickUpItemBinding
import com.quarivik.core.redpacket.ui.mine.data.UserPickUpDetail

class UserPickUpAdapter(
  private val values: ArrayList<UserPickUpDetail>
) : RecyclerView.Adapter<UserPickUpAdapter.ViewHolder>() {

  inner class ViewHolder(
    val binding: FragmentPickUpItemBinding
  ) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The name gets a "用户：" prefix and the amount is passed through formatToTwoDecimalPlaces with
     * a "元" suffix appended.
     */
    fun setView(value:UserPickUpDetail){
      binding.arkPickUpDetailTvUsername.text = "用户：" +value.name
      binding.arkPickUpDetailTvAmount.text = value.amount.formatToTwoDecimalPlaces() + "元"
      binding.arkPickUpDetailTvTime.text = value.time.toDateFormat().toString()
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(
      FragmentPickUpItemBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      )
    )
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    holder.setView(values[position])
  }

  /**
   * The row count follows the list given to the constructor, so an empty list shows no rows.
   */
  override fun getItemCount(): Int = values.size

}
