/*
 * Hosts the mine screen: onCreateView creates a main-thread scope, the ViewModel and the layout,
 * and each onResume wires the close button, loads the entries and routes a MineListFragment built
 * from them into the list container.
 */
package com.quarivik.core.redpacket.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.quarivik.core.redpacket.databinding.FragmentMineBinding
import com.quarivik.core.redpacket.ui.component.BaseFragment

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class MineFragment : BaseFragment() {
    private lateinit var binding: FragmentMineBinding
    private lateinit var viewModel: MineViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewScope = MainScope()
        viewModel = ViewModelProvider(this).get(MineViewModel::class.java)

        binding = FragmentMineBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this fragment reloads the data and routes a
        // fresh list fragment.
        initView()
    }

    fun initView() {
        binding.arkMineIvClose.setOnClickListener {
            activity?.finish()
        }

        viewScope.launch {
            val items = viewModel.getMineInitData()
            // arrayOf(*items) copies the returned array into a new one before it goes to the list
            // fragment.
            router(
                containerViewId = binding.arkMineFgList.id,
                fragment = MineListFragment.newInstance(arrayOf(*items))
            )
        }
    }

}
