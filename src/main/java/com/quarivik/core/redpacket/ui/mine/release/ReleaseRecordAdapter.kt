/*
 * Binds a list of RedPacketDetail to RecyclerView rows. onCreateViewHolder inflates one row
 * binding per holder. onBindViewHolder fills the row through setView and attaches the detail
 * button's click handler. That handler passes the bound item to whatever callback was set with
 * setOnItemClickListener. The adapter only reads values and never changes it.
 */
package com.quarivik.core.redpacket.ui.mine.release

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quarivik.base.extended.DoubleExtended.formatToTwoDecimalPlaces
import com.quarivik.base.extended.LongExtended.toDateFormat
import com.quarivik.core.redpacket.databinding.FragmentReleaseRecordItemBinding
import com.quarivik.core.redpacket.ui.mine.data.RedPacketDetail

class ReleaseRecordAdapter(
    private val values: ArrayList<RedPacketDetail>,
) : RecyclerView.Adapter<ReleaseRecordAdapter.ViewHolder>() {

    private var onItemClickListener: ((RedPacketDetail) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            FragmentReleaseRecordItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * position indexes straight into values, so it must be below getItemCount.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = values[position]
        holder.setView(item)
        // A new listener is set on every bind, so a recycled holder reports the item it now shows
        // rather than one from an earlier position.
        holder.setViewButtonClickListener {
            // The listener is read at click time, so a callback set after binding still takes
            // effect; before any is set, clicks do nothing.
            onItemClickListener?.invoke(item)
        }
    }

    override fun getItemCount() = values.size

    fun setOnItemClickListener(callback: (RedPacketDetail) -> Unit) {
        onItemClickListener = callback
    }

    inner class ViewHolder(
        val binding: FragmentReleaseRecordItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setView(value: RedPacketDetail) {
            binding.arkRecordItemTvId.text = "ID: ${value.id}"
            binding.arkRecordItemTvTime.text = value.time.toDateFormat().toString()
            // The amount goes through formatToTwoDecimalPlaces before it is shown.
            binding.arkRecordItemTvAmount.text = "金额：${value.totalAmount.formatToTwoDecimalPlaces()}元"
            binding.arkRecordItemTvCount.text = "数量：${value.remindQuantity}/${value.totalQuantity}"
        }

        fun setViewButtonClickListener(callback: () -> Unit) {
            binding.arkRecordItemBtDetail.setOnClickListener {
                callback.invoke()
            }
        }
    }
}
