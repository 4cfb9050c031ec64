/*
 * Draws a reusable header bar with a title, an optional problem button that opens ProblemDialog,
 * and a left button that is hidden, shown as a close button, or shown with a back image.
 * newInstance packs the three settings into the arguments Bundle, onCreate reads them back, and
 * onViewCreated applies them to the inflated views. The left button's action is not part of the
 * arguments: the host sets it with setButtonCallback, and until then a click on that button does
 * nothing.
 */
package com.quarivik.core.redpacket.ui.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quarivik.core.redpacket.R
import com.quarivik.core.redpacket.databinding.FragmentHeadBinding
import com.quarivik.core.redpacket.ui.dialog.ProblemDialog

/**
 * Values for the showButton argument of newInstance; onViewCreated maps each to how the left
 * header button is shown.
 */
const val BUTTON_TYPE_NULL = 0
const val BUTTON_TYPE_CLOSE = 1
const val BUTTON_TYPE_BACK = 2


private const val ARG_TITLE = "title"
private const val ARG_PROBLEM = "problem"
private const val ARG_BUTTON = "button"

/**
 * 头部 Fragment
 */
class HeadFragment : BaseFragment() {
    private lateinit var binding: FragmentHeadBinding
    private var title: String? = null
    /**
     * These stay null only when the fragment has no arguments; with a Bundle, getBoolean and
     * getInt fill false and 0 for missing keys.
     */
    private var showProblem: Boolean? = null
    private var showButton: Int? = null
    private var buttonCallback :(()->Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            title = it.getString(ARG_TITLE)
            showProblem = it.getBoolean(ARG_PROBLEM)
            // A missing key reads as 0, which equals BUTTON_TYPE_NULL and hides the left button.
            showButton = it.getInt(ARG_BUTTON)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHeadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        title?.let {
            binding.arkHeadTvTitle.text = title
        }

        showProblem?.let {
            binding.arkHeadBtProblem.visibility = if (showProblem == true) View.VISIBLE else View.GONE
        }

        showButton?.let {
            // Any value other than the three constants leaves the left button as the layout
            // defines it.
            when(showButton) {
               BUTTON_TYPE_CLOSE -> {
                   binding.arkHeadTvClose.visibility = View.VISIBLE
               }
                BUTTON_TYPE_NULL -> {
                    binding.arkHeadTvClose.visibility = View.GONE
                }

                BUTTON_TYPE_BACK -> {
                    binding.arkHeadTvClose.visibility = View.VISIBLE
                    // Back reuses the close view and only swaps its image, so the same callback
                    // handles both types.
                    binding.arkHeadTvClose.setImageResource(R.drawable.ark_red_packet_back)
                }
            }

        }

        binding.arkHeadBtProblem.setOnClickListener{
            showDialog(ProblemDialog(), ProblemDialog.TAG)
        }

        binding.arkHeadTvClose.setOnClickListener{
            // Safe call because the host may never have set a callback.
            buttonCallback?.invoke()
        }
    }

    companion object {
        /**
         *  @param title 标题
         *  @param showProblem 是否显示问题按钮
         *  @param showButton 按钮类型
         */
        @JvmStatic
        fun newInstance(title: String, showProblem: Boolean, showButton: Int) =
            HeadFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putBoolean(ARG_PROBLEM, showProblem)
                    putInt(ARG_BUTTON, showButton)
                }
            }
    }

    fun setButtonCallback(callback: () -> Unit) {
        this.buttonCallback = callback
    }


}
