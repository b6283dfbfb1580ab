/*
 * Builds its view once and wires the list, pull-to-refresh, search box and row toggles to the view
 * model taken from the parent dialog. It then starts three collectors that push the blocked list,
 * load state and more-pages flag back into the views. Every view model access goes through
 * getViewModel, so outside that dialog the fragment shows its views but loads nothing and ignores
 * input. User actions only call view model methods; all screen updates come from the collected
 * values.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.dranolor.dranolor_api.adapter.RoomBlacklistAdapter
import com.cydanix.dranolor.dranolor_api.databinding.FragmentRoomBlacklistBinding
import com.cydanix.dranolor.dranolor_api.viewmodel.RoomBlacklistVisitorViewModel
import com.cydanix.setVisible
import com.alrivio.core.common.kotlin_ext.launchSafe

/**
 * Blacklist tab of [RoomBlacklistVisitorDialog]: the room's blocked members (paged), a search by
 * member id, and a toggle on each row that blocks or releases the member. It shares the dialog's
 * view model, as [RoomVisitorFragment] does.
 */
class RoomBlacklistFragment : Fragment() {

    private var binding: FragmentRoomBlacklistBinding? = null
    private var adapter: RoomBlacklistAdapter? = null

    /**
     * Returns null when the parent fragment is not a RoomBlacklistVisitorDialog.
     */
    private fun getViewModel(): RoomBlacklistVisitorViewModel? =
        (parentFragment as? RoomBlacklistVisitorDialog)?.viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept when the view is recreated, so setup, collectors and the first
        // refresh happen only on the first call; later calls return the same root.
        if (binding == null) {
            binding = FragmentRoomBlacklistBinding.inflate(inflater, container, false)
            // Runs before observeViewModel so the adapter exists when the first list arrives.
            initView()
            observeViewModel()
            getViewModel()?.refresh()
        }
        return binding?.root
    }

    private fun initView() {
        val binding = binding ?: return
        // Passes the row's current isBlocked state, so the view model decides the direction of the
        // toggle from it.
        adapter = RoomBlacklistAdapter { item ->
            getViewModel()?.toggleBlacklist(item.id, item.memberId, item.isBlocked)
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setListener({ getViewModel()?.refresh() }, { getViewModel()?.loadMore() })
        binding.searchButton.setOnClickListener { search() }
        // Search runs on the IME search action or when the Enter key is released; Enter key down
        // returns false, so one press searches once. Returning true consumes the event.
        binding.searchInput.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP)) {
                search()
                true
            } else {
                false
            }
        }
    }

    /** An empty box shows the blacklist again; otherwise the typed id is looked up. */
    private fun search() {
        // Trimming makes a box that holds only spaces count as empty.
        val text = binding?.searchInput?.text?.toString()?.trim().orEmpty()
        if (text.isEmpty()) {
            getViewModel()?.refresh()
        } else {
            getViewModel()?.searchUser(text)
        }
    }

    private fun observeViewModel() {
        // Launched on the fragment's lifecycleScope rather than a view lifecycle scope; each
        // collector returns at once if no view model is reachable.
        lifecycleScope.launchSafe {
            val viewModel = getViewModel() ?: return@launchSafe
            viewModel.blacklist.collect { items ->
                adapter?.updateItems(items)
                binding?.emptyText?.setVisible(items.isEmpty())
            }
        }
        lifecycleScope.launchSafe {
            val viewModel = getViewModel() ?: return@launchSafe
            viewModel.loadState.collect { state ->
                if (state != RoomBlacklistVisitorViewModel.LoadState.LOADING) {
                    binding?.refreshLayout?.stopRefreshAndLoadMore()
                }
            }
        }
        lifecycleScope.launchSafe {
            val viewModel = getViewModel() ?: return@launchSafe
            viewModel.hasMore.collect { binding?.refreshLayout?.setLoadMoreEnable(it) }
        }
    }

    companion object {
        fun newInstance(): RoomBlacklistFragment = RoomBlacklistFragment()
    }
}
