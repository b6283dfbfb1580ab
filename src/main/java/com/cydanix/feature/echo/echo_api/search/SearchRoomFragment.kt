/*
 * Shows room search results and search history inside a child fragment, driven by a view model
 * scoped to the parent fragment. onCreateView inflates the binding once and calls initView, which
 * sets up the list and the history delete action and then starts collectors on the view model's
 * result, history and delete flows. Each successful result replaces the shared room list, which
 * the inner adapter reads by position to build rows. Tapping a row routes to the live join page
 * and may show a tip once the route reports a room id back.
 */
package com.cydanix.feature.echo.echo_api.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.callback.CallbackSlot
import com.cydanix.ViewUtils
import com.cydanix.feature.echo.echo_api.adapter.SearchRoomItemView
import com.cydanix.feature.echo.echo_api.databinding.EchoFragmentSearchRoomBinding
import com.cydanix.feature.echo.echo_api.search.model.SearchResultBean
import com.cydanix.feature.echo.echo_api.search.viewmodel.SearchViewModel
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import app.locale2.LocaleManager
import app.ui.recycler.RecyclerItem
import app.router2.Router
import echo.StringIds
import app.common2.ToastUtils

class SearchRoomFragment : BaseFragment() {

    companion object

    // The view model is shared with the parent fragment.
    private val viewModel: SearchViewModel by viewModels(
        { requireParentFragment() }
    )
    /**
     * Kept across view recreation: onCreateView only inflates while this is null, so later calls
     * return the same views and skip initView.
     */
    var mBinding: EchoFragmentSearchRoomBinding? = null

    var searchListAdapter: UiKitRecyclerViewAdapter? = null
    /**
     * Latest rooms, read by position in findItemType, so it must stay in step with the adapter's
     * dataItems.
     */
    val playTogetherSearchList: ArrayList<SearchResultBean.Room> = arrayListOf()

    private fun initRecyclerView() {
        mBinding?.loadingView?.hide()
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        searchListAdapter = SearchPlayRoomAdapter(requireContext())
        mBinding?.recyclerView?.adapter = searchListAdapter
        // Deleting both asks the view model to delete and clears the view at once, without waiting
        // for the delete flow.
        mBinding?.searchHistoryView?.let { historyView ->
            historyView.onDeleteClickListener = View.OnClickListener {
                viewModel.deleteHistory()
                historyView.clearSearchHistory()
            }
        }
    }

    private fun initView() {
        initRecyclerView()
        initViewModel()
    }

    /**
     * Each collector runs in lifecycleScope through launchSafe, so the three flows are observed
     * side by side for the fragment's lifetime.
     */
    private fun initViewModel() {
        lifecycleScope.launchSafe {
            viewModel.searchResultFlow.collect { result ->
                if (result?.isSuccess == true) {
                    val resultData = result?.getOrNull()
                    mBinding?.loadingView?.hide()
                    mBinding?.searchHistoryView?.let { ViewUtils.hide(it) }
                    // A null or empty room list shows the empty layout; with room = [] the block
                    // below still runs and clears old rows, while a null room leaves the old rows
                    // in place but hidden.
                    if (!resultData?.room.isNullOrEmpty()) {
                        mBinding?.recyclerView?.let { ViewUtils.show(it) }
                        mBinding?.emptyLayout?.let { ViewUtils.hide(it) }
                    } else {
                        mBinding?.recyclerView?.let { ViewUtils.hide(it) }
                        mBinding?.emptyLayout?.let { ViewUtils.show(it) }
                    }
                    resultData?.room?.let {
                        playTogetherSearchList.clear()
                        playTogetherSearchList.addAll(it)
                        searchListAdapter?.dataItems?.clear()
                        searchListAdapter?.dataItems?.addAll(playTogetherSearchList)
                        searchListAdapter?.notifyDataSetChanged()
                    }
                }
                // A failure only hides the loading view; list, empty layout and history keep their
                // current visibility.
                if (result?.exceptionOrNull() != null) {
                    mBinding?.loadingView?.hide()
                }
            }
        }

        lifecycleScope.launchSafe {
            viewModel.historyFlow.collect { result ->
                if (result?.isSuccess == true) {
                    val resultData = result?.getOrNull()
                    resultData?.let {
                        it.historyList?.let {
                            mBinding?.searchHistoryView?.updateView(it)
                            // The click listener is set again on every history emission; a tapped
                            // entry is sent back as a Search intent.
                            mBinding?.searchHistoryView?.onItemClickListener = {
                                viewModel.newSearchState1.tryEmit(SearchViewModel.SearchIntent.Search(it))
                            }
                        }
                    }
                }
            }
        }

        lifecycleScope.launchSafe {
            // Only the Loading state acts, clearing the history view; every other state is
            // ignored.
            viewModel.deleteFlow.collect { event ->
                when (event) {
                    is SearchViewModel.UiState.Loading -> {
                        mBinding?.searchHistoryView?.clearSearchHistory()
                    }

                    else -> {}
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = EchoFragmentSearchRoomBinding.inflate(inflater, container, false)
            // Tags the root with the "fragment_type" argument; Bundle.getInt gives 0 when the key
            // is absent, and the tag is null when there are no arguments.
            mBinding?.root?.tag = arguments?.getInt("fragment_type")
            initView()
        }
        return mBinding?.root
    }

    inner class SearchPlayRoomAdapter(context: Context) : UiKitRecyclerViewAdapter(context) {

        override fun findItemType(position: Int): RecyclerItem<*, *> {
            // getOrNull gives a null bean instead of throwing for a position past the list end.
            val itemBean: SearchResultBean.Room? = playTogetherSearchList.getOrNull(position)
            return SearchRoomItemView(requireContext(), itemBean) { item ->
                val routerBus: Any? =
                    Router.route("/live/join").addParameter("live_params", LiveParamsBean().apply {
                        room_id = item?.id
                        n_type = 1
                        room_type = item?.mode
                        enter_type = "search_room"
                        come_from = "search"
                    }).build()
                // The callback is only attached when the route result is a CallbackSlot, and its
                // value is assumed to be an Int.
                if (routerBus is CallbackSlot<*>) {
                    // Shows a tip when the room id reported back is one of the search results.
                    @Suppress("UNCHECKED_CAST")
                    (routerBus as CallbackSlot<Int>).setCallback { roomId ->
                        val target = playTogetherSearchList.firstOrNull {
                            it.id == roomId
                        }
                        if (target != null) {
                            ToastUtils.showTextToast(LocaleManager.getString2(StringIds.joinResultTip).toString())
                        }
                    }
                }
            }
        }
    }

}
