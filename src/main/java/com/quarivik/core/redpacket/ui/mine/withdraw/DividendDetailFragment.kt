/*
 * Shows a withdraw form for a balance held in cents and sends the chosen amount to
 * WithdrawViewModel. newInstance stores the balance in the arguments, onCreate reads it back, and
 * onCreateView builds the MainScope, binding and view model before calling initView. initView
 * shows either the input form or a zero-balance notice. A successful withdraw lowers the local
 * balance, runs the listener set through setOnWithdrawSuccessListener, and calls initView again to
 * redraw.
 */
package com.quarivik.core.redpacket.ui.mine.withdraw

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.quarivik.base.utils.NumberInputFilter
import com.quarivik.base.utils.ToastUtil
import com.quarivik.core.redpacket.databinding.FragmentDividendDetailBinding
import com.quarivik.core.redpacket.ui.component.BaseFragment
import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class DividendDetailFragment : BaseFragment() {
    private lateinit var binding: FragmentDividendDetailBinding
    private lateinit var viewModel: WithdrawViewModel
    /**
     * Stored in cents, so 12345 is shown as 123.45 yuan.
     */
    private var balance: Int = 0 // 余额
    private var onWithdrawSuccessListener: (() -> Unit)? = null // 提现成功后的回调

    companion object {
        private const val ARG_BALANCE = "balance"

        @JvmStatic
        fun newInstance(balance: Int): DividendDetailFragment {
            // Keeping the balance in the arguments lets onCreate read it again when the fragment
            // is recreated.
            val fragment = DividendDetailFragment()
            val args = Bundle().apply {
                putInt(ARG_BALANCE, balance)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // With no arguments the balance stays 0, which leads initView to the zero-balance
            // branch.
            balance = it.getInt(ARG_BALANCE, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // MainScope runs on the main dispatcher, so the toasts and view updates inside launch
        // happen on the UI thread.
        viewScope = MainScope()
        binding = FragmentDividendDetailBinding.inflate(inflater, container, false)
        viewModel = ViewModelProvider(this)[WithdrawViewModel::class.java]
        initView()
        return binding.root
    }

    private fun initView() {
        // Any non-zero balance takes this branch, including a negative one.
        if (balance != 0) {
            binding.arkDividendTvTip.text = "当前余额：${balance / 100f}元，请输入提现金额："
            val numberFilter = NumberInputFilter()

            binding.arkDividendEtAmount.filters = arrayOf(numberFilter)
            // 输入金额限制在 0.3 到 500 之间
            binding.arkDividendEtAmount.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // Empty text or a lone "." gives null, and 0.0 is skipped, so a partly typed
                    // "0." is not clamped. For example, "600" becomes "500" and "0.1" becomes
                    // "0.3". Calling setText fires this watcher again, but the new value is
                    // already in range, so it stops there.
                    val amount = binding.arkDividendEtAmount.text.toString().toDoubleOrNull()
                    if (amount != null && amount != 0.0) {
                        if (amount > 500) {
                            binding.arkDividendEtAmount.setText("500")
                            // Moves the cursor to the end of the replaced text.
                            binding.arkDividendEtAmount.setSelection(binding.arkDividendEtAmount.text.length)
                        }
                        if (amount < 0.3) {
                            binding.arkDividendEtAmount.setText("0.3")
                            binding.arkDividendEtAmount.setSelection(binding.arkDividendEtAmount.text.length)
                        }
                    }
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            })
            binding.arkDividendBtWithdraw.setOnClickListener {
                val amount = binding.arkDividendEtAmount.text.toString().toDoubleOrNull()
                if (amount != null) {
                    // The input is compared in whole cents. With a balance of 100 and an input of
                    // 1.5, 150 > 100, so the user is told the balance is too low.
                    if ((amount * 100).roundToInt() > balance) {
                        ToastUtil.showShort("余额不足。")
                    } else if (amount == 0.0) {
                        ToastUtil.showShort("提现金额不能为0！")
                    } else {
                        viewScope.launch {
                            // Rounded to whole cents, as 1.15 * 100 is a little under 115, and the
                            // same value is subtracted below.
                            if (viewModel.dominateWithdraw((amount * 100).roundToInt())) {
                                ToastUtil.showShort("提现成功！")
                                // Subtracts the same rounded cents that were sent to
                                // dominateWithdraw.
                                balance -= (amount * 100).roundToInt()
                                onWithdrawSuccessListener?.invoke() // 执行回调
                                // If the balance has reached 0, this call hides the input.
                                initView() // 刷新界面
                            }
                        }
                    }
                } else {
                    ToastUtil.showShort("请输入正确的提现金额！")
                }

            }
        } else {
            binding.arkDividendTvTip.text = "当前余额为0，无法提现。"
            binding.arkDividendEtAmount.visibility = View.GONE
            binding.arkDividendBtWithdraw.visibility = View.GONE
            binding.arkDividendClInput.visibility = View.GONE
            binding.arkDividendTvSymbol.visibility = View.GONE

        }
    }

    /**
     * 设置提现成功后的回调
     */
    fun setOnWithdrawSuccessListener(callback: () -> Unit) {
        // Only one callback is kept, so a later call replaces an earlier one.
        onWithdrawSuccessListener = callback
    }
}
