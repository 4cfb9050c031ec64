/*
 * Binds a list of RedPacketItem rows into a RecyclerView. Each row's title, description,
 * remaining-time label and action button are chosen from the item's packetItemType and getState.
 * onBindViewHolder passes each item to ViewHolder.setView with the remindTime and type shared by
 * the whole adapter. It then wires the caller's click callback to rows in state 1 only. Rows with
 * packetItemType 3 in state 4 instead open a web page through RedPacketApi.openWeb. The callback
 * field is read when a button is tapped, so registering it after rows are bound still takes
 * effect.
 */
package com.quarivik.core.redpacket.ui.game

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quarivik.core.redpacket.R
import com.quarivik.core.redpacket.RedPacketApi
import com.quarivik.core.redpacket.data.GameRedPacketExtended
import com.quarivik.core.redpacket.data.RedPacketItem
import com.quarivik.core.redpacket.databinding.FragmentGamePacketItemBinding

/**
 * values is indexed directly by adapter position, while remindTime and type apply to every row
 * alike.
 */
class GamePacketAdapter(private val values: ArrayList<RedPacketItem>, private val remindTime: String,
    private val type: Int): RecyclerView.Adapter<GamePacketAdapter.ViewHolder>() {

    /**
     * Null until setOnClickableItemClickedListener is called; it receives the bind-time position
     * and the tapped button.
     */
    private var onClickableItemClickedListener: ((Int, View)->Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            FragmentGamePacketItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    // Received reward-type items get their own view type
    override fun getItemViewType(position: Int): Int {
        val item = values[position]
        // Example: packetItemType 3 with getState 4 yields view type 5, while packetItemType 1
        // with getState 4 yields 4. onCreateViewHolder ignores the type and inflates the same
        // layout, so the type only decides which rows share recycled holders. setView does not
        // reset the remind label's visibility or the button's text color in every branch, so a
        // holder is reused only for rows of the same kind.
        return if(item.packetItemType == 3 && item.getState == 4) {
            5
        }else{
            item.getState
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = values[position]
        holder.setView(item, remindTime, type)
        // Only state-1 rows get the list-level callback here; the type-3, state-4 row sets its own
        // listener inside setView.
        if(item.getState == 1){
            holder.setOnClickListener {
                // position is captured at bind time, not looked up again when the button is
                // tapped.
                onClickableItemClickedListener?.invoke(position, it)
            }
        }
    }

    fun setOnClickableItemClickedListener(callback: (Int, View)-> Unit){
        onClickableItemClickedListener = callback
    }

    override fun getItemCount(): Int = values.size

    inner class ViewHolder(val binding: FragmentGamePacketItemBinding) : RecyclerView.ViewHolder(binding.root){

        fun setView(item: RedPacketItem, remindTime: String, type: Int){

            // Type-3 items show packetName; all others show packetAmount followed by 元, so an
            // amount of 5 reads "5元".
            binding.arkGamePacketItemTitle.text = if(item.packetItemType == 3){
                item.packetName
            }else{
                "${item.packetAmount}元"
            }

            // Type-2 items get a fixed new-user text containing the amount; every other type
            // defers to GameRedPacketExtended.toRequireString with the adapter-wide type.
            binding.arkGamePacketItemContent.text = if(item.packetItemType == 2){
                "新用户专享${item.packetAmount}元红包"
            }else {
                with(GameRedPacketExtended) { item.toRequireString(type) }
            }

            // The label is shown, prefixed with 剩, for states other than 3 and 4, and this method
            // never hides it again.
            if (item.getState != 3 && item.getState != 4) {
                binding.arkGamePacketItemRemind.visibility = View.VISIBLE
                binding.arkGamePacketItemRemind.text = "剩${remindTime}"
            }

            val button = binding.arkGamePacketItemGet
            // A getState outside 1 to 4 leaves the button as it was inflated or last bound.
            when (item.getState) {
                1 -> {
                    button.text = "领取"
                    button.isClickable = true
                    button.setBackgroundResource(R.drawable.ark_full_rectangle_gradient_orange_background)
                }
                2 -> {
                    button.text = "待完成"
                    button.isClickable = false
                    button.setBackgroundResource(R.drawable.ark_full_rectangle_deep_grey_background)
                }
                3 -> {
                    button.text = "已过期"
                    button.isClickable = false
                    button.setBackgroundResource(R.drawable.ark_full_rectangle_light_grey_background)
                    button.setTextColor(button.context.resources.getColor(R.color.ark_text_grey_87))
                }
                4 -> {
                    if(item.packetItemType == 3){
                        button.text = "联系客服"
                        button.isClickable = true
                        button.setBackgroundResource(R.drawable.ark_kind_reward_contact_gradient_background)
                        button.setTextColor(Color.WHITE)
                        button.setOnClickListener {
                            // openWeb is nullable, so the tap does nothing when it is unset, and
                            // the cast requires the button's context to be an Activity.
                            RedPacketApi.openWeb?.invoke(2, it.context as Activity)
                        }
                    }else {
                        button.text = "已领取"
                        button.isClickable = false
                        button.setBackgroundResource(R.drawable.ark_full_rectangle_light_grey_background)
                        button.setTextColor(button.context.resources.getColor(R.color.ark_text_grey_87))
                    }
                }
            }
        }

        /**
         * Replaces any earlier listener on the button, and setting a listener on an Android View
         * also makes it clickable.
         */
        fun setOnClickListener(callback: (View)->Unit){
            binding.arkGamePacketItemGet.setOnClickListener(callback)
        }
    }
}
