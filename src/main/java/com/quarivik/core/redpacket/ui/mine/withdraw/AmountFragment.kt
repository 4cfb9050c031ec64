/*
 * Shows a grid of withdrawal amounts for one card, lets the user pick one, and on the button press
 * asks WithdrawViewModel to withdraw that tier. The fragment arguments supply the tier list, the
 * balance and the ids. clickPosition is the selection shared by the adapter callback, the withdraw
 * button and the limit text. On a successful withdrawal the fragment subtracts the amount from its
 * own balance, rebuilds the view with initView and passes the position and amount to
 * withdrawSuccessListener. setOnWithdrawShow fires at most once per instance, on the first pick,
 * so it has to be registered before the user taps an amount.
 */
package com.quarivik.core.redpacket.ui.mine.withdraw

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.quarivik.base.extended.DoubleExtended
import com.quarivik.base.utils.ToastUtil
import com.quarivik.core.redpacket.databinding.FragmentAmountListBinding
import com.quarivik.core.redpacket.ui.component.BaseFragment
import com.quarivik.core.redpacket.ui.mine.data.WithdrawCardDetail
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AmountFragment : BaseFragment() {
    private lateinit var binding: FragmentAmountListBinding
    internal var detail: ArrayList<WithdrawCardDetail>? = null
    internal lateinit var viewModel: WithdrawViewModel
    internal var clickPosition = -1
    internal var position = -1
    /**
     * -1.0 means no balance has been given yet, and initView treats it like zero.
     */
    internal var balance = -1.0
    internal var activityId: Int = 0
    private var amountList = emptyList<Double>()
    private var amountClickListener: ((Int) -> Unit)? = null
    internal var withdrawSuccessListener: ((position: Int, amount: Double) -> Unit)? =
        null
    private var alreadyAdd = false

    companion object {
        const val ARG_DETAIL = "detail"
        const val ARG_POSITION = "position"
        const val ARG_BALANCE = "balance"
        const val ARG_ACTIVITY_ID = "activity_id"

        @JvmStatic
        fun newInstance(
            detail: ArrayList<WithdrawCardDetail>,
            position: Int,
            balance: Double,
            activityId: Int
        ): AmountFragment {
            val fragment = AmountFragment()
            val args = Bundle().apply {
                putParcelableArrayList(ARG_DETAIL, detail)
                putInt(ARG_POSITION, position)
                putDouble(ARG_BALANCE, balance)
                putInt(ARG_ACTIVITY_ID, activityId)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The balance argument is read only while balance is still -1.0, so a value assigned to the
     * internal field before onCreate is kept.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            detail = it.getParcelableArrayList(ARG_DETAIL)
            position = it.getInt(ARG_POSITION, -1)
            if (balance == -1.0) {
                balance = it.getDouble(ARG_BALANCE)
            }
            activityId = it.getInt(ARG_ACTIVITY_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // viewScope is a new MainScope for each created view, so the withdraw coroutine runs on
        // the main thread.
        viewScope = MainScope()
        binding = FragmentAmountListBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this)[WithdrawViewModel::class.java]
        initView()
        return binding.root
    }


    internal fun initView() {

        detail.let {
            // A null list, a zero balance or a still unset balance all show the cannot-withdraw
            // tip instead of the grid.
            if (it != null && balance != 0.0 && balance != -1.0) {
                binding.arkAmountListTvTip.text =
                    "当前余额：${with(DoubleExtended) { balance.formatToTwoDecimalPlaces() }}元，请选择要提现的金额："
                // Shows the chosen tier's limit, or the first tier's before anything is picked.
                setRequireTimesShowing(maxOf(clickPosition, 0))
                binding.arkAmountList.layoutManager = GridLayoutManager(context, 3)
                amountList = it.map { detail -> detail.amount }
                // The adapter gets the current selection, so a rebuild after a withdrawal starts
                // from the tier already chosen.
                val adapter = AmountAdapter(amountList, clickPosition)
                adapter.setOnItemClickListener { pos ->
                    clickPosition = pos
                    setRequireTimesShowing(pos)
                    // The callback gets this fragment's position, not the tapped item, and
                    // alreadyAdd stops it from firing again on later picks.
                    if (!alreadyAdd && amountClickListener != null) {
                        amountClickListener!!.invoke(position)
                        alreadyAdd = true
                    }
                }
                binding.arkAmountList.adapter = adapter
            } else {
                binding.arkAmountListTvTip.text = "当前余额为0，无法提现"
            }
        }
        // Each call to initView sets a new click listener, which replaces the one set before.
        binding.arkAmountListBtWithdraw.setOnClickListener {
            if (clickPosition == -1) {
                ToastUtil.showShort("请选择提现档位后再继续操作")
            } else if (balance < detail!![clickPosition].amount) {
                ToastUtil.showShort("红包余额不足")
            } else {
                viewScope.launch {
                    // The request passes the tier's order and a fixed 1. A false result does
                    // nothing further, so the balance and the view stay as they were.
                    if (viewModel.withDraw(
                            activityId,
                            detail!![clickPosition].order,
                            1
                        )
                    ) {
                        val value = detail!![clickPosition].amount
                        // For example, 20.0 minus a 5.0 tier leaves 15.0. initView then redraws
                        // the tip with that value, or shows the zero tip once the balance reaches
                        // 0.0.
                        balance -= value
                        ToastUtil.showShort("提现成功!")
                        initView()
                        withdrawSuccessListener?.invoke(position, value)
                    }
                }
            }
        }
    }

    fun setOnWithdrawSuccessListener(callback: (position: Int, amount: Double) -> Unit) {
        withdrawSuccessListener = callback
    }

    fun setOnWithdrawShow(callback: (Int) -> Unit) {
        amountClickListener = callback
    }

    /**
     * The parameter hides the position field. With typeRequire 1 the text shows a daily limit.
     * Otherwise timesRequire 0 means no limit, and a value such as 3 means three withdrawals in
     * total per account.
     */
    private fun setRequireTimesShowing(position: Int) {
        if (!detail.isNullOrEmpty()) {
            binding.arkAmountListTvTimes.text = if (detail!![position].typeRequire == 1) {
                "限每日${detail!![position].timesRequire}次"
            } else {
                if (detail!![position].timesRequire == 0) {
                    "不限次数"
                } else {
                    "每个账号一共可提现${detail!![position].timesRequire}次"
                }
            }
            binding.arkAmountListTvTimes.visibility = View.VISIBLE
        }
    }
}
