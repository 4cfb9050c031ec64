/*
 * Binds withdraw detail records to rows of a single item layout. Type 1 is shown as a received red
 * packet with a plus sign and red text, and every other type is shown as a WeChat withdrawal with
 * a minus sign. The item type is also used as the view type.
 */
package com.quarivik.core.redpacket.ui.mine.withdraw

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quarivik.base.extended.DoubleExtended
import com.quarivik.core.redpacket.R
import com.quarivik.core.redpacket.databinding.FragmentWithdrawDetailItemBinding
import com.quarivik.core.redpacket.ui.mine.data.WithdrawDetailItem

internal class WithdrawDetailAdapter(
    private val values: List<WithdrawDetailItem>
) : RecyclerView.Adapter<WithdrawDetailAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            FragmentWithdrawDetailItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Recycled holders are pooled per view type, so a holder coloured red for type 1 is only
     * reused for other type 1 items and never keeps the red on a withdrawal row.
     */
    override fun getItemViewType(position: Int): Int {
        return values[position].type
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setView(values[position])
    }

    override fun getItemCount(): Int = values.size

    inner class ViewHolder(val binding: FragmentWithdrawDetailItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * 设置值
         */
        fun setView(detail: WithdrawDetailItem) {
            // 标题
            binding.arkWithdrawDetailItemTitle.text = if(detail.type == 1)  "领取红包" else "微信提现"
            // 时间
            binding.arkWithdrawDetailItemTime.text = detail.time
            // 金额
            binding.arkWithdrawDetailItemNum.text = "${if (detail.type == 1) "+" else "-"}${with(DoubleExtended) { detail.amount.formatToTwoDecimalPlaces() }}元"
            // Only type 1 changes the amount colour, so other rows keep the layout's default
            // colour.
            if(detail.type == 1)
                binding.arkWithdrawDetailItemNum.setTextColor(binding.root.context.resources.getColor(R.color.ark_text_red))
        }
    }
}
