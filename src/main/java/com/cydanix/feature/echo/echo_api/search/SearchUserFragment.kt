/*
 * Shows members found by a search, plus a search-history panel, driven by three flows from a view
 * model shared with the parent fragment. onCreateView inflates the binding once, sets up the
 * adapter and history delete button, then starts one collector per flow on the lifecycle scope.
 * Search results replace the backing list and the adapter's items together. History results fill
 * the history view, and tapping an entry sends a new search intent back to the view model. A
 * Loading state on the delete flow clears the shown history, and tapping a member routes to its
 * detail page.
 */
package com.cydanix.feature.echo.echo_api.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.echo.echo_api.adapter.SearchUserStrategy
import com.cydanix.feature.echo.echo_api.databinding.EchoFragmentSearchUserBinding
import com.cydanix.feature.echo.echo_api.search.model.SearchResultBean
import com.cydanix.feature.echo.echo_api.search.viewmodel.SearchViewModel
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import app.ui.recycler.RecyclerItem
import app.router2.Router

class SearchUserFragment : BaseFragment() {
    // Shares the view model of the parent search fragment
    private val viewModel: SearchViewModel by viewModels(
        ownerProducer = { requireParentFragment() })

    /**
     * Backing list that findItemType reads by position; it is refilled in step with the adapter's
     * dataItems, so both keep the same order and size.
     */
    private val playTogetherSearchList: ArrayList<SearchResultBean.Member> = ArrayList()
    private var mBinding: EchoFragmentSearchUserBinding? = null
    private var searchListAdapter: UiKitRecyclerViewAdapter? = null

    private fun initRecyclerView() {
        mBinding?.loadingView?.hide()
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        searchListAdapter =
            object : UiKitRecyclerViewAdapter(requireContext()) {
                // getOrNull turns a position past the list into a null member instead of an
                // exception; the click then routes with a null id.
                override fun findItemType(p: Int): RecyclerItem<*, out RecyclerView.ViewHolder>? {
                    val member = playTogetherSearchList.getOrNull(p)
                    return SearchUserStrategy(
                        requireContext(),
                        member,
                        object : SearchUserStrategy.OnMemberClickListener {
                            override fun onMemberClick(item: SearchResultBean.Member?) {
                                // 跳转成员详情
                                Router.route("/member/info").addParameter(
                                    "id", item?.id
                                ).addParameter(
                                    "from_tag", "search_user"
                                ).build()
                            }
                        })
                }
            }
        mBinding?.recyclerView?.adapter = searchListAdapter
        // Only asks the view model to delete; the history view is cleared later, when deleteFlow
        // emits Loading.
        mBinding?.searchHistoryView?.onDeleteClickListener = View.OnClickListener {
            viewModel.deleteHistory()
        }
    }

    private fun initView() {
        // Runs before initViewModel so searchListAdapter is set before any collector reaches its
        // ?. calls, which would otherwise skip the update.
        initRecyclerView()
        initViewModel()
    }

    private fun initViewModel() {
        launchSafe(lifecycleScope) {
            viewModel.searchResultFlow.collect { result ->
                if (result != null && result.isSuccess) {
                    val bean = result.getOrNull()
                    mBinding?.loadingView?.hide()
                    mBinding?.searchHistoryView?.hide()
                    if (bean?.member?.isNotEmpty() == true) {
                        mBinding?.recyclerView?.show()
                        mBinding?.emptyLayout?.hide()
                    } else {
                        mBinding?.recyclerView?.hide()
                        mBinding?.emptyLayout?.show()
                    }
                    bean?.member?.let { members ->
                        playTogetherSearchList.clear()
                        playTogetherSearchList.addAll(members)
                        searchListAdapter?.dataItems?.clear()
                        searchListAdapter?.dataItems?.addAll(playTogetherSearchList)
                        searchListAdapter?.notifyDataSetChanged()
                    }
                }
                // A failure only hides the loading view; the previous list and its visibility are
                // left unchanged.
                result?.exceptionOrNull()?.apply {
                    mBinding?.loadingView?.hide()
                }
            }
        }

        launchSafe(lifecycleScope) {
            viewModel.historyFlow.collect { result ->
                if (result != null && result.isSuccess) {
                    result.getOrNull()?.historyList?.let { list ->
                        mBinding?.searchHistoryView?.updateView(list)
                        // The listener is reassigned on every history emission; tryEmit does not
                        // suspend, so the search intent is sent from the click callback directly.
                        mBinding?.searchHistoryView?.onItemClickListener = { searchText ->
                            viewModel.newSearchState1.tryEmit(SearchViewModel.SearchIntent.Search(searchText))
                        }
                    }
                }
                result?.exceptionOrNull()?.apply {

                }
            }
        }

        launchSafe(lifecycleScope) {
            viewModel.deleteFlow.collect {
                // Only Loading triggers the clear; every other state is ignored.
                when(it) {
                    is SearchViewModel.UiState.Loading -> mBinding?.searchHistoryView?.clearSearchHistory()
                    else -> {}
                }
            }
        }
    }

    companion object {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject2(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so initView and its collectors run once per
        // fragment instance. The root's tag holds the fragment_type argument, or null when no
        // arguments are set.
        if (mBinding == null) {
            mBinding = EchoFragmentSearchUserBinding.inflate(inflater, container, false)
            mBinding?.root?.setTag(arguments?.getInt("fragment_type"))
            initView()
        }
        return mBinding?.root
    }
}
