/*
 * Shows a list of amounts as tappable tiles and keeps one highlighted. The tile at clickPosition
 * is highlighted when it binds, and a click moves the highlight to the tapped tile and reports its
 * position to the listener from setOnItemClickListener. The only highlight state is
 * lastChosenView, which all view holders share through the adapter.
 */
package com.quarivik.core.redpacket.ui.mine.withdraw

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quarivik.base.extended.DoubleExtended.formatToTwoDecimalPlaces
import com.quarivik.core.redpacket.R
import com.quarivik.core.redpacket.databinding.FragmentAmountItemBinding

class AmountAdapter(
  private val values: List<Double>,
  private val clickPosition: Int
) : RecyclerView.Adapter<AmountAdapter.ViewHolder>() {

  /**
   * The tile now highlighted, or null before any is; each click first resets it to a white
   * background with black text.
   */
  private var lastChosenView: TextView? = null
  private var amountClickListener: ((position: Int) -> Unit)? = null

  inner class ViewHolder(
    val binding: FragmentAmountItemBinding
  ) : RecyclerView.ViewHolder(binding.root) {

    /**
     * For example, with clickPosition 1, the tile at position 1 binds with the highlight colours
     * and becomes lastChosenView.
     */
    fun setView(value: Double, isChosen: Boolean) {
      binding.arkAmountItemNumber.text = "￥" + value.formatToTwoDecimalPlaces()
      if (isChosen) {
        binding.arkAmountItemNumber.setBackgroundResource(R.color.ark_amount_click_background)
        binding.arkAmountItemNumber.setTextColor(binding.arkAmountItemNumber.context.resources.getColor(R.color.ark_amount_click_text_color))
        // Tracked like a clicked tile, so the next click resets it.
        lastChosenView = binding.arkAmountItemNumber
      }
    }

    fun setOnClickListener(callback: () -> Unit) {
      binding.arkAmountItemNumber.setOnClickListener { view ->
        with(lastChosenView) {
          this?.setBackgroundResource(R.color.ark_background_white)
          this?.setTextColor(view.context.resources.getColor(R.color.ark_black))
        }
        view.setBackgroundResource(R.color.ark_amount_click_background)
        (view as TextView).setTextColor(view.context.resources.getColor(R.color.ark_amount_click_text_color))
        lastChosenView = view
        callback()
      }
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(
      FragmentAmountItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
      )
    )
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // The position is compared with the constructor's clickPosition on every bind, not with the
    // most recent click.
    holder.setView(values[position], position == clickPosition)
    holder.setOnClickListener {
      // The position is captured when the row binds and is reported as it was then.
      amountClickListener?.invoke(position)
    }
  }

  /**
   * Until a callback is set, clicks still move the highlight but report nothing.
   */
  fun setOnItemClickListener(callback: (position: Int) -> Unit) {
    this.amountClickListener = callback
  }

  override fun getItemCount(): Int = values.size
}
