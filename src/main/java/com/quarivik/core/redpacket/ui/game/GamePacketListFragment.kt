/*
 * Shows a list of red packets passed in through its arguments and lets the user claim each one.
 * newInstance packs the list, end time, type and aid into a Bundle, and onCreate reads them back.
 * onCreateView then builds a GamePacketAdapter whose item clicks start a coroutine that calls
 * GameViewModel.getPacket. The returned amount picks the outcome: -1.0 restores the button, while
 * 0.0 or a positive value sets the item's getState to 4, redraws its row and opens a dialog.
 */
package com.quarivik.core.redpacket.ui.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.quarivik.base.extended.DoubleExtended.formatToTwoDecimalPlaces
import com.quarivik.base.extended.LongExtended.toRemindDays
import com.quarivik.base.utils.ToastUtil
import com.quarivik.core.redpacket.data.RedPacketItem
import com.quarivik.core.redpacket.databinding.FragmentGamePacketListBinding
import com.quarivik.core.redpacket.ui.component.BaseFragment
import com.quarivik.core.redpacket.ui.dialog.GetPacketDialog
import com.quarivik.core.redpacket.ui.dialog.KindRewardDialog

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class GamePacketListFragment : BaseFragment() {
    private lateinit var binding: FragmentGamePacketListBinding
    /**
     * Null until onCreate reads the arguments; if it stays null, no adapter is ever set.
     */
    var items: ArrayList<RedPacketItem>? = null
    /**
     * Milliseconds left until the end time, computed once in onCreate; it is negative if the end
     * time has already passed.
     */
    private var remindTime: Long = 0
    var type = 0
    var aid = 0

    companion object {
        private const val ARG_LIST = "list_detail"
        private const val ARG_END_TIME = "end_time"
        private const val ARG_TYPE = "type"
        private const val ARG_AID = "aid"

        /**
         * Passing the values through arguments rather than fields lets the system rebuild the
         * fragment with the same data.
         */
        @JvmStatic
        fun newInstance(items: ArrayList<RedPacketItem>, endTime:Long, type:Int, aid:Int): GamePacketListFragment {
            val fragment = GamePacketListFragment()
            val args = Bundle().apply {
                putParcelableArrayList(ARG_LIST, items)
                putLong(ARG_END_TIME, endTime)
                putInt(ARG_TYPE, type)
                putInt(ARG_AID, aid)
            }
            fragment.arguments = args
            return fragment
        }
    }

    lateinit var viewModel: GameViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            items = it.getParcelableArrayList(ARG_LIST)
            // For example, an end time 3,600,000 ms after the current clock gives 3,600,000, which
            // the adapter receives after toRemindDays.
            remindTime = it.getLong(ARG_END_TIME) - System.currentTimeMillis()
            type = it.getInt(ARG_TYPE)
            aid = it.getInt(ARG_AID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new MainScope is made for each view, so click coroutines run on the main thread and
        // can touch the button and adapter after the network call returns.
        viewScope = MainScope()
        viewModel = ViewModelProvider(this)[GameViewModel::class.java]
        binding = FragmentGamePacketListBinding.inflate(inflater, container, false)
        binding.arkGamePacketList.layoutManager = LinearLayoutManager(context)
        items?.let {
            // With a null or empty list, the RecyclerView gets neither an adapter nor a divider.
            if (it.isNotEmpty()) {
                val adapter = GamePacketAdapter(it, remindTime.toRemindDays(), type)
                // The label is chosen before the request: the packet's name when packetItemType is
                // 3, otherwise its listed amount with the 元 suffix. Only the 0.0 branch shows it.
                adapter.setOnClickableItemClickedListener { index, view ->
                    val packetName = if (it[index].packetItemType == 3) {
                        it[index].packetName
                    } else {
                        "${it[index].packetAmount}元"
                    }
                    viewScope.launch {
                        // Disabling the button stops repeat taps from sending a second claim while
                        // this one is pending.
                        if (view is Button) {
                            view.text = "..."
                            view.isClickable = false
                        }
                        val amount = viewModel.getPacket(aid, it[index].packetId, type)
                        when {
                            amount == -1.0 -> { // 领取失败，要重新恢复状态
                                ToastUtil.showShort("领取失败")
                                if (view is Button) {
                                    view.text = "领取"
                                    view.isClickable = true
                                }
                            }
                            // getPacket returns 0.0 on success for every type other than 8, so
                            // this dialog shows the listed label rather than a returned amount.
                            amount == 0.0 -> {
                                it[index].getState = 4
                                adapter.notifyItemChanged(index)
                                if (it[index].packetItemType == 3) { // 表示实体奖
                                    val dialog = KindRewardDialog()
                                    showDialog(dialog, KindRewardDialog.TAG)
                                } else {
                                    val dialog = GetPacketDialog.getInstance(packetName)
                                    showDialog(dialog, GetPacketDialog.TAG)
                                }
                            }
                            else -> { // 大于0才是真的领取到了金额
                                it[index].getState = 4
                                adapter.notifyItemChanged(index)
                                // This dialog shows the amount the server sent back, not the
                                // listed one.
                                val dialog = GetPacketDialog.getInstance("${amount.formatToTwoDecimalPlaces()}元")
                                showDialog(dialog, GetPacketDialog.TAG)
                            }
                        }
                    }
                }
                binding.arkGamePacketList.adapter = adapter
                binding.arkGamePacketList.addItemDecoration(
                    DividerItemDecoration(
                        activity,
                        DividerItemDecoration.VERTICAL
                    )
                )
            }
        }
        return binding.root
    }
}
