/*
 * Shows a refreshable list of room visitors taken from the view model of the parent
 * RoomBlacklistVisitorDialog. The first onCreateView inflates the binding, sets up the list and
 * refresh handling, starts collecting the visitors and loadState flows, and asks for the first
 * load. A pull-to-refresh reloads through the same view model, and each emitted list fills the
 * adapter and switches between the list and the empty-state container.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.hide
import com.cydanix.show
import com.cydanix.dranolor.dranolor_api.adapter.RoomVisitorAdapter
import com.cydanix.dranolor.dranolor_api.databinding.FragmentRoomVisitorBinding
import com.cydanix.dranolor.dranolor_api.viewmodel.RoomBlacklistVisitorViewModel
import com.alrivio.core.common.kotlin_ext.launchSafe

class RoomVisitorFragment : Fragment() {

    private var binding: FragmentRoomVisitorBinding? = null
    private var adapter: RoomVisitorAdapter? = null

    /**
     * Returns null when the parent fragment is not a RoomBlacklistVisitorDialog, so loads and
     * collection are then skipped.
     */
    private fun getViewModel(): RoomBlacklistVisitorViewModel? {
        return (parentFragment as? RoomBlacklistVisitorDialog)?.viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept after onDestroyView, so a later call returns the same root and does
        // not set up or load again.
        if (binding == null) {
            binding = FragmentRoomVisitorBinding.inflate(inflater, container, false)
            initView()
            observeViewModel()
            getViewModel()?.loadVisitors()
        }
        return binding?.root
    }

    private fun initView() {
        (binding ?: return).apply {
            adapter = RoomVisitorAdapter()
            visitorRecyclerView.layoutManager = LinearLayoutManager(context)
            visitorRecyclerView.adapter = adapter

            // Only refresh reloads; the load-more callback just stops the indicator, since
            // load-more is disabled below.
            refreshLayout.setListener(
                {
                    getViewModel()?.loadVisitors()
                },
                {
                    binding?.refreshLayout?.stopRefreshAndLoadMore()
                }
            )
            refreshLayout.setLoadMoreEnable(false)
        }
    }

    private fun observeViewModel() {
        // Collect visitor list
        lifecycleScope.launchSafe {
            val viewModel = getViewModel() ?: return@launchSafe
            // Each emission, empty or not, replaces the adapter data and picks the visible layout.
            viewModel.visitors.collect { visitors ->
                adapter?.setData(visitors)
                updateEmptyState(visitors.isEmpty())
                binding?.refreshLayout?.stopRefreshAndLoadMore()
            }
        }

        // Stop refreshing on every emission
        lifecycleScope.launchSafe {
            val viewModel = getViewModel() ?: return@launchSafe
            // Any state, whether or not visitors emit, ends the refresh indicator.
            viewModel.loadState.collect { state ->
                binding?.refreshLayout?.stopRefreshAndLoadMore()
            }
        }
    }

    private fun updateEmptyState(isEmpty: Boolean) {
        binding?.apply {
            // An empty list hides the list and shows layoutContainer instead.
            if (isEmpty) {
                refreshLayout.hide()
                layoutContainer.show()
            } else {
                refreshLayout.show()
                layoutContainer.hide()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance(): RoomVisitorFragment {
            return RoomVisitorFragment()
        }
    }
}
