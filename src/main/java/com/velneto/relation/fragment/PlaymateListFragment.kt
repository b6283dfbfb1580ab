/*
 * Shows one paged list of playmate entries whose kind comes from an int argument set through
 * create. onCreate reads that argument, onCreateView keeps one binding and builds a new adapter
 * each time, and onViewCreated registers the view-model observer before asking for the first
 * refresh. Pull-to-refresh and load-more both go through loadData, which picks a view-model
 * request by page type. Results arrive through the playmateList observer and are bound after being
 * posted to the main thread.
 */
package com.velneto.relation.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.relation.PlaymateItemBean
import com.alrivio.core.common.data.relation.PlaymateListBean
import com.alrivio.core.uikit.containers.BaseFragment
import com.velneto.relation.adapter.RelationPlaymateListAdapter
import com.velneto.relation.databinding.FragmentRelationPlaymateListBinding
import com.velneto.relation.viewmodel.PlaymateViewModel
import app.queue.ThreadUtils
import app.relation.MemberRelationManager
import app.router2.Router

class PlaymateListFragment : BaseFragment() {

    companion object {
        const val KEY_PAGE_FOLLOW_TYPE = "KEY_PAGE_TYPE"
        const val PAGE_TYPE_APPLYING = 0
        const val PAGE_TYPE_AGREE = 1
        const val PAGE_TYPE_PLAYMATES = 2

        /**
         * The page type travels in the arguments bundle, so it is read back after the fragment is
         * recreated; an int matching none of the three constants makes loadData request nothing.
         */
        fun create(type: Int): PlaymateListFragment {
            return PlaymateListFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_PAGE_FOLLOW_TYPE, type)
                }
            }
        }
    }

    private var viewModel: PlaymateViewModel? = null
    var mBinding: FragmentRelationPlaymateListBinding? = null
    private var mAdapter: RelationPlaymateListAdapter? = null


    private var pageType = PAGE_TYPE_PLAYMATES

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt gives 0 for a missing key, so a bundle without the key yields PAGE_TYPE_APPLYING;
        // only a null bundle falls back to PAGE_TYPE_PLAYMATES.
        pageType = arguments?.getInt(KEY_PAGE_FOLLOW_TYPE) ?: PAGE_TYPE_PLAYMATES
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding survives view recreation, but initView still runs every time, so a new
        // adapter without the old items replaces the previous one.
        if (mBinding == null) {
            mBinding = FragmentRelationPlaymateListBinding.inflate(inflater, container, false)
        }
        initView()
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must come before loadData, because viewModel is null until here and loadData would
        // otherwise skip the first request.
        initViewModelObserver()
        loadData(true)
    }

    private fun bindDataList(bean: PlaymateListBean) {
        mAdapter?.updateList(bean.list,bean.isRefresh)
        // The no-more footer is added after the page's items, only when the result reports no
        // further pages.
        if (!bean.hasMore) {
            mAdapter?.appendNoMoreItem()
        }
        // Both the refresh and the load-more spinner are stopped, whichever gesture caused the
        // request.
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
        checkEmpty()
    }

    // The empty view is shown only while the adapter holds no items
    private fun checkEmpty() {
        mBinding?.emptyView?.visibility = if (mAdapter?.items?.size ?: 0 > 0) View.GONE else View.VISIBLE
    }


    private fun initViewModelObserver() {
        if (viewModel == null) {
            viewModel = ViewModelProvider(this).get(PlaymateViewModel::class.java)
        }
        val viewModel = viewModel ?: return
        // Delivery is bound to viewLifecycleOwner, so updates stop when the view is destroyed even
        // if the fragment lives on.
        viewModel.playmateList.observeSticky(false, viewLifecycleOwner, Observer { data ->
            ThreadUtils.runOnMainDelayed {
                bindDataList(data)
            }
        })
    }

    private fun loadData(isRefresh: Boolean) {
        // Each page type maps to a different request with the same flag; for example a load-more
        // on the agree tab calls loadPlaymates(false).
        when (pageType) {
            PAGE_TYPE_APPLYING -> {
                viewModel?.loadRecommends(isRefresh)
            }
            PAGE_TYPE_AGREE -> {
                viewModel?.loadPlaymates(isRefresh)
            }
            PAGE_TYPE_PLAYMATES -> {
                viewModel?.loadMore(isRefresh)
            }
        }
    }

    fun initView() {
        val binding = mBinding ?: return
        mAdapter = RelationPlaymateListAdapter(pageType)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = mAdapter
        mAdapter?.listener = (object : RelationPlaymateListAdapter.OnPlaymateActionListener {
            override fun onAgreeClick(target: PlaymateItemBean?, position: Int) {
                // Only id, member id and avatar are copied; memberId becomes a string, and a null
                // target leaves all three null.
                val member = Member().apply {
                    id = target?.id
                    member_id = target?.memberId?.toString()
                    avatar = target?.avatar
                }
                // The row at the position captured at click time is marked agreed only when the
                // callback reports true.
                MemberRelationManager.queryPlaymateState(member) {
                    if (it) {
                        mAdapter?.markItemAgreed(position)
                    }
                }
            }

            override fun onAvatarClick(target: PlaymateItemBean?) {
                Router.route("/member/info")
                    .addParameter("id",target?.id)
                    .addParameter("from_tag","PlaymateListFragment92")
                    .build()
            }

        })
        // Refresh calls loadData(true) and load-more calls loadData(false).
        binding.refreshLayout.setListener({ loadData(true) }, { loadData(false) })
        binding.refreshLayout.setLoadMoreEnable(true)
        binding.refreshLayout.setRefreshEnable(true)
    }
}
