/*
 * Builds a page of three child fragments once the initial data arrives. onCreateView creates an IO
 * coroutine scope and the view model before initView runs. initView stops with a toast when
 * RedPacketApi.roleId is empty, leaving only the close button active. Otherwise it fetches data
 * off the main thread, then on Main routes the info, bonus and packet fragments into their
 * containers. A null result leaves all three containers empty.
 */
package com.quarivik.core.redpacket.ui.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.quarivik.base.utils.ToastUtil
import com.quarivik.core.redpacket.RedPacketApi
import com.quarivik.core.redpacket.databinding.FragmentGameBinding
import com.quarivik.core.redpacket.ui.component.BaseFragment
import com.quarivik.core.redpacket.ui.component.GameInfoFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GameFragment : BaseFragment() {

    private lateinit var viewModel: GameViewModel

    public lateinit var binding: FragmentGameBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // A new IO scope is assigned to the inherited viewScope each time the view is created, and
        // the fetch below runs in it.
        viewScope = CoroutineScope(Dispatchers.IO)
        viewModel = ViewModelProvider(this).get(GameViewModel::class.java)
        binding = FragmentGameBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        binding.arkGameIvClose.setOnClickListener { activity?.finish() }

        if (RedPacketApi.roleId.isEmpty()) {
            ToastUtil.showShort("请先进入游戏后再打开红包首页")
            return
        }


        viewScope.launch {
            // getInitData runs on the IO dispatcher, so it does not block the main thread.
            val data = viewModel.getInitData()
            if (data != null) {
                // Fragment creation and routing are switched to Main; the bonus and packet
                // fragments both receive the same end time, so their countdowns match.
                withContext(Dispatchers.Main) {
                    val headFragment =
                        GameInfoFragment.newInstance()
                    val bodyFragment =
                        GameBonusFragment.newInstance(data.cashValue, data.endTimeValue)
                    val footFragment =
                        GamePacketFragment.newInstance(data.redPacketList, data.endTimeValue)
                    // 装载三大容器
                    router(binding.arkGameFgInfo.id, headFragment)
                    router(binding.arkGameFgBonus.id, bodyFragment)
                    router(binding.arkGameFgPacket.id, footFragment)
                }
            }
        }


    }


}
