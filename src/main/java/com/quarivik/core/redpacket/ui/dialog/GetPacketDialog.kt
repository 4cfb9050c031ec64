/*
 * Plays a two-stage animation in a non-cancelable dialog and shows the reward string taken from
 * the fragment arguments. The first GIF plays on open. Its finish callback scales in the amount
 * and starts the second GIF. Tapping that second GIF closes the dialog with a toast, and the jump
 * view stops the first GIF.
 */
package com.quarivik.core.redpacket.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.ScaleAnimation
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.quarivik.base.utils.ToastUtil
import com.quarivik.core.redpacket.databinding.DialogRedPacketAnimBinding

class GetPacketDialog : DialogFragment() {

    private var reward: String = ""
    private lateinit var binding: DialogRedPacketAnimBinding

    companion object {
        const val TAG = "RedPacketAnimDialog"

        private const val ARG_REWARD = "reward"

        /**
         * The reward goes through arguments so it survives fragment recreation. onCreate reads it
         * back into reward.
         */
        fun getInstance(reward: String): GetPacketDialog {
            val animDialog = GetPacketDialog()
            val bundle = bundleOf(ARG_REWARD to reward)
            animDialog.arguments = bundle
            return animDialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps cannot close it. The only dismiss in this class is the tap
        // on the second GIF.
        isCancelable = false
        setStyle(STYLE_NO_TITLE, com.quarivik.base.R.style.fz_anim_dialog_style)

        arguments?.let {
            reward = it.getString(ARG_REWARD).toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogRedPacketAnimBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        val inputStream = requireContext().resources.assets.open("ark_take_red_packet.gif")
        binding.arkGetAnimGet.setResource(inputStream)
        // The second GIF and the amount stay hidden until the first animation's finish callback
        // reveals them.
        binding.arkGetAnimGet.visibility = View.GONE
        binding.arkGetAnimAmount.text = reward
        binding.arkGetAnimAmount.visibility = View.GONE

        val inputGet = requireContext().resources.assets.open("ark_get_red_packet_anim.gif")
        binding.arkGetAnimIv.setResource(inputGet)
        binding.arkGetAnimIv.setOnAnimFinishListener {
            // Grows from zero to full size on both axes around the view's centre (0.5 of its own
            // width and height) over 300 ms.
            val scale = ScaleAnimation(
                0f,
                1f,
                0f,
                1f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.5f,
                ScaleAnimation.RELATIVE_TO_SELF,
                0.5f
            ).also { anim ->
                anim.duration = 300
            }
            binding.apply {
                arkGetAnimAmount.visibility = View.VISIBLE
                arkGetAnimAmount.startAnimation(scale)
                arkGetAnimGet.visibility = View.VISIBLE
                arkGetAnimGet.start(true)
                arkGetAnimJump.visibility = View.GONE
            }
        }
        binding.arkGetAnimJump.setOnClickListener {
            binding.arkGetAnimIv.stop()
        }
        binding.arkGetAnimGet.setOnClickListener {
            dialog?.dismiss()
            ToastUtil.showShort("领取成功!")
        }
        // The first GIF is started only after every listener above is attached, so its finish
        // callback is already in place.
        binding.arkGetAnimIv.start(false)
    }
}
