/*
 * Shows a fixed array of MineItem entries in a RecyclerView, drawing each row with one of six
 * holder classes picked from the item's type. getItemViewType maps each MINE_ITEM_TYPE constant to
 * a view-type number, and onCreateViewHolder inflates the binding that matches that number.
 * onBindViewHolder then switches on the item type again, casts both the content and the holder,
 * and fills the views. Every bound row sends clicks to one shared listener, passing its position
 * and its content as a Parcelable; the balance card sends only clicks on its withdraw button.
 */
package com.quarivik.core.redpacket.ui.mine

import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView

import com.quarivik.base.extended.DoubleExtended
import com.quarivik.core.redpacket.databinding.ButtonSettingBinding
import com.quarivik.core.redpacket.databinding.FragmentBalanceBinding
import com.quarivik.core.redpacket.databinding.FragmentMineSettingImageBinding
import com.quarivik.core.redpacket.databinding.FragmentMineSettingTextBinding
import com.quarivik.core.redpacket.ui.mine.data.BalanceItem
import com.quarivik.core.redpacket.ui.mine.data.ButtonItem
import com.quarivik.core.redpacket.ui.mine.data.MINE_ITEM_TYPE_BALANCE_CARD
import com.quarivik.core.redpacket.ui.mine.data.MINE_ITEM_TYPE_SETTING_BUTTON
import com.quarivik.core.redpacket.ui.mine.data.MINE_ITEM_TYPE_SETTING_FORWARD
import com.quarivik.core.redpacket.ui.mine.data.MINE_ITEM_TYPE_SETTING_NULL
import com.quarivik.core.redpacket.ui.mine.data.MINE_ITEM_TYPE_SETTING_TEXT
import com.quarivik.core.redpacket.ui.mine.data.MINE_ITEM_TYPE_SETTING_TEXT_COLORED
import com.quarivik.core.redpacket.ui.mine.data.MineItem
import com.quarivik.core.redpacket.ui.mine.data.SettingBase
import com.quarivik.core.redpacket.ui.mine.data.SettingText
import com.quarivik.core.redpacket.ui.mine.data.SettingTextColored

/**
 * No method here replaces values, so getItemCount and both type lookups index the array the
 * adapter was built with.
 */
class MineItemAdapter(private val values: Array<MineItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stays null until setOnItemClickListener runs, and until then the safe call drops clicks. The
     * click lambdas read this field when a click happens, so setting it after rows are bound still
     * works.
     */
    private var onItemClickListener: ((Int, Parcelable) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types as returned by getItemViewType
        return when (viewType) {
            // These numbers must match what getItemViewType returns. View type 0, for unknown item
            // types, falls to the else branch and gets the same holder as 5.
            1 -> {
                val binding = FragmentBalanceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BalanceViewHolder(binding)
            }
            2 -> {
                val binding = FragmentMineSettingImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SettingForwardHolder(binding)
            }
            3 -> {
                val binding = FragmentMineSettingTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SettingTextHolder(binding)
            }
            4 -> {
                // Three holders share the text layout but use separate view types, so RecyclerView
                // keeps them in separate recycle pools. Because of that, a colored content text or
                // content hidden by SettingNullHolder is never reused by SettingTextHolder, which
                // resets neither.
                val binding = FragmentMineSettingTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SettingTextColoredHolder(binding)
            }
            5 -> {
                val binding = FragmentMineSettingTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SettingNullHolder(binding)
            }
            6 -> {
                val binding = ButtonSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ButtonHolder(binding)
            }
            else -> {
                val binding = FragmentMineSettingTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SettingNullHolder(binding)
            }
        }
    }

    /**
     * Each cast relies on item.type agreeing with both the content's class and the holder made for
     * getItemViewType's number. If content of a different class sits under a type, binding throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = values[position]
        when (item.type) {
            MINE_ITEM_TYPE_BALANCE_CARD -> {
                val balanceItem = item.content as BalanceItem
                holder as BalanceViewHolder
                holder.setView(balanceItem)
                holder.setOnWithdrawClickListener {
                    // The position is captured when the row is bound, and each bind replaces the
                    // earlier lambda.
                    onItemClickListener?.invoke(position, balanceItem)
                }
            }
            MINE_ITEM_TYPE_SETTING_FORWARD -> {
                val settingItem = item.content as SettingBase
                holder as SettingForwardHolder
                holder.setView(settingItem.icon, settingItem.name)
                holder.itemView.setOnClickListener {
                    onItemClickListener?.invoke(position, settingItem)
                }
            }
            MINE_ITEM_TYPE_SETTING_TEXT_COLORED -> {
                val settingItem = item.content as SettingTextColored
                holder as SettingTextColoredHolder
                holder.setView(settingItem.icon, settingItem.name, settingItem.content, settingItem.color)
                holder.itemView.setOnClickListener {
                    onItemClickListener?.invoke(position, settingItem)
                }
            }
            MINE_ITEM_TYPE_SETTING_TEXT -> {
                val settingItem = item.content as SettingText
                holder as SettingTextHolder
                holder.setView(settingItem.icon, settingItem.name, settingItem.content)
                holder.itemView.setOnClickListener {
                    onItemClickListener?.invoke(position, settingItem)
                }
            }
            MINE_ITEM_TYPE_SETTING_BUTTON -> {
                val settingItem = item.content as ButtonItem
                holder as ButtonHolder
                holder.setView(settingItem.name)
                holder.itemView.setOnClickListener {
                    onItemClickListener?.invoke(position, settingItem)
                }
            }
            MINE_ITEM_TYPE_SETTING_NULL -> {
                val settingItem = item.content as SettingBase
                holder as SettingNullHolder
                holder.setView(settingItem.icon, settingItem.name)
                holder.itemView.setOnClickListener {
                    onItemClickListener?.invoke(position, settingItem)
                }
            }
            else -> {
                val settingItem = item.content as SettingBase
                holder as SettingNullHolder
                holder.setView(settingItem.icon, settingItem.name)
                holder.itemView.setOnClickListener {
                    onItemClickListener?.invoke(position, settingItem)
                }
            }
        }
    }

    override fun getItemCount(): Int = values.size

    /**
     * Only the numbers matter, not their order. For example, MINE_ITEM_TYPE_SETTING_BUTTON gives
     * 6, so onCreateViewHolder inflates ButtonSettingBinding and onBindViewHolder casts to
     * ButtonHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (values[position].type) {
            MINE_ITEM_TYPE_BALANCE_CARD -> 1
            MINE_ITEM_TYPE_SETTING_FORWARD -> 2
            MINE_ITEM_TYPE_SETTING_TEXT -> 3
            MINE_ITEM_TYPE_SETTING_TEXT_COLORED -> 4
            MINE_ITEM_TYPE_SETTING_BUTTON -> 6
            MINE_ITEM_TYPE_SETTING_NULL -> 5
            else -> 0
        }
    }

    inner class BalanceViewHolder(val binding: FragmentBalanceBinding) : RecyclerView.ViewHolder(binding.root) {

        fun setView(item: BalanceItem) {
            // Only BALANCE_TYPE_GAME gets the game red-packet label, and every other balance type
            // gets the activity red-packet label.
            binding.arkBalanceTvTitle.text = if (item.type == BALANCE_TYPE_GAME) {
                "游戏红包："
            } else {
                "活动红包："
            }
            // formatToTwoDecimalPlaces is reached through with(DoubleExtended), which puts that
            // member extension of Double in scope.
            binding.arkBalanceTvSum.text = with(DoubleExtended) { item.sum.formatToTwoDecimalPlaces() }
        }

        /**
         * setOnClickListener keeps a single listener, so binding again replaces the earlier
         * callback instead of adding a second one.
         */
        fun setOnWithdrawClickListener(callback: () -> Unit) {
            binding.arkBalanceBtWithdraw.setOnClickListener {
                callback()
            }
        }
    }

    inner class SettingForwardHolder(val binding: FragmentMineSettingImageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun setView(@DrawableRes id: Int, name: String) {
            binding.arkSettingTextIvIcon.setImageResource(id)
            binding.arkSettingTextTvTitle.text = name
        }
    }

    inner class SettingTextHolder(val binding: FragmentMineSettingTextBinding) : RecyclerView.ViewHolder(binding.root) {

        fun setView(@DrawableRes id: Int, name: String, text: String) {
            binding.arkSettingTextIvIcon.setImageResource(id)
            binding.arkSettingTextTvTitle.text = name
            binding.arkSettingTextTvContent.text = text
        }
    }

    inner class SettingTextColoredHolder(val binding: FragmentMineSettingTextBinding) : RecyclerView.ViewHolder(binding.root) {

        fun setView(@DrawableRes id: Int, name: String, text: String, @ColorInt colorId:Int) {
            binding.arkSettingTextIvIcon.setImageResource(id)
            binding.arkSettingTextTvTitle.text = name
            binding.arkSettingTextTvContent.text = text
            // colorId has to be a resolved ARGB value, as @ColorInt marks, because setTextColor
            // takes the color itself and not a resource id.
            binding.arkSettingTextTvContent.setTextColor(colorId)
        }
    }

    inner class SettingNullHolder(val binding: FragmentMineSettingTextBinding) : RecyclerView.ViewHolder(binding.root) {

        fun setView(@DrawableRes id: Int, name: String) {
            binding.arkSettingTextIvIcon.setImageResource(id)
            binding.arkSettingTextTvTitle.text = name
            // Nothing in this holder makes the content visible again, so it depends on its own
            // view types (5 and 0) never being shared with the text holders.
            binding.arkSettingTextTvContent.visibility = View.GONE
        }
    }

    inner class ButtonHolder(val binding: ButtonSettingBinding) : RecyclerView.ViewHolder(binding.root) {

        fun setView(name: String) {
            // The root view of this layout is itself the view that shows the text, so the name is
            // set directly on it.
            binding.root.text = name
        }
    }

    /**
     * Only one listener is kept, and each call replaces the previous one. The position passed to
     * it is the one captured at bind time, and the Parcelable is the row's content object.
     */
    fun setOnItemClickListener(callback: (position: Int, parcelable: Parcelable) -> Unit) {
        this.onItemClickListener = callback
    }
}
