/*
 * Shows a paged list of received apply entries, each of which the user can accept or refuse. The
 * view model supplies data through four observed streams. The highlighted list replaces the
 * content, page lists append to it, operation results patch one row's status, and errors only stop
 * the refresh spinners. The fragment keeps its own list in step with the adapter's items so that
 * positions match between them. Row taps pass through ApplyActionListener back into the view
 * model, whose result then comes back through the operation result stream.
 */
package com.alrivio.business.moment.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.group2.StringRes2
import app.locale2.LocaleManager
import app.router2.Router
import app.ui.recycler.RecyclerItem
import com.alrivio.business.moment.bean.IntimacyFriendApplyBean
import com.alrivio.business.moment.databinding.FragmentMemberRalrirelFriendReceivedBinding
import com.alrivio.business.moment.ui.adapter.RalrirelFriendReceivedType
import com.alrivio.business.moment.viewmodel.MemberIntimacyApplyViewModel
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter

// 会员待处理界面
class MemberRalrirelFriendReceivedFragment : BaseFragment() {
    // binding
    var mBinding: FragmentMemberRalrirelFriendReceivedBinding? = null
    /**
     * Created once in onCreateView and scoped to this fragment, so it outlives a recreated view
     * and keeps its loaded data.
     */
    var intimacyApplyViewModel: MemberIntimacyApplyViewModel? = null
    var ralrirelFriendAdapter: UiKitRecyclerViewAdapter? = null
    /**
     * Reset to 1 on refresh and increased after every list that arrives. For example, the first
     * highlighted load moves it from 1 to 2, so the first load more asks for page 2, and that page
     * moves it to 3.
     */
    var pageNumber = 1
    /**
     * Mirrors the adapter's dataItems index for index. findItemType reads rows from here, and the
     * operation result handler assumes both lists hold the same entry at the same index.
     */
    var intimacyApplyList = arrayListOf<IntimacyFriendApplyBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        if (arguments != null && arguments?.containsKey("jump_id") == true) {
            jumpId = arguments?.getInt("jump_id")
        }
    }

    /**
     * newInstance stores 0 for a null id, so a fragment built there gets 0 rather than null after
     * onCreate.
     */
    var jumpId: Int? = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (intimacyApplyViewModel == null) {
            intimacyApplyViewModel = ViewModelProvider(this@MemberRalrirelFriendReceivedFragment).get(MemberIntimacyApplyViewModel::class.java)
        }
        // Binding and the first load are set up only on the first onCreateView. Later calls
        // return the same root; observers are added for each view lifecycle.
        addDataObserver()
        if (mBinding == null) {
            mBinding = FragmentMemberRalrirelFriendReceivedBinding.inflate(inflater, container, false)
            initView()
            initListener()
            // Only this first load passes jumpId. Pull to refresh reloads the highlighted list
            // without it.
            intimacyApplyViewModel?.loadHighlightedApply(1, jumpId)
        }
        return mBinding?.root
    }

    private fun initListener() {

    }

    private fun initView() {
        mBinding?.apply {
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            ralrirelFriendAdapter = RalrirelFriendAdapter2(requireContext())
            recyclerView.adapter = ralrirelFriendAdapter
            // The first lambda handles pull to refresh and the second handles load more, which
            // passes the current pageNumber.
            refreshLayout?.setListener({
                pageNumber = 1
                intimacyApplyViewModel?.loadHighlightedApply(1)
            }, {
                intimacyApplyViewModel?.handleApplyPage(1, pageNumber)
            })
            refreshLayout?.setLoadMoreEnable(true)
            refreshLayout?.setRefreshEnable(true)

            emptyText.text = LocaleManager.getString2(StringRes2.emptyListHint)
        }
    }

    private fun addDataObserver() {
        // A highlighted list replaces both copies of the data, and the empty hint shows when it is
        // null or empty. A null value leaves the old rows in place but still hides the list.
        intimacyApplyViewModel?.highlightedApplyList?.observeSticky(false, viewLifecycleOwner, Observer {
            setRefreshed()
            it?.let { list ->
                intimacyApplyList.clear()
                intimacyApplyList.addAll(list)
                ralrirelFriendAdapter?.dataItems?.clear()
                ralrirelFriendAdapter?.dataItems?.addAll(list)
                ralrirelFriendAdapter?.notifyDataSetChanged()
                pageNumber++
            }
            mBinding?.recyclerView?.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            mBinding?.emptyText?.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
        })
        // Page results are appended to both copies. The visibility of the empty hint is not
        // touched here.
        intimacyApplyViewModel?.applyList?.observeSticky(false, viewLifecycleOwner, Observer {
            setRefreshed()
            it?.let { list ->
                intimacyApplyList.addAll(list)
                ralrirelFriendAdapter?.dataItems?.addAll(list)
                ralrirelFriendAdapter?.notifyDataSetChanged()
                pageNumber++
            }
        })
        // Finds the first row whose user id equals target_id, sets the new status in both copies
        // and redraws only that row. If no row matches, nothing changes.
        intimacyApplyViewModel?.operateResult?.observeSticky(false, viewLifecycleOwner, Observer {
            it?.let { result ->
                for (index in 0 until intimacyApplyList.size) {
                    if (result.target_id == intimacyApplyList[index]?.user?.id) {
                        val intimacyApplyBean = intimacyApplyList[index]
                        // map the operate action to the resulting apply status
                        intimacyApplyBean?.status = when (result.action) {
                            2 -> 1
                            3 -> 2
                            5 -> 5
                            6 -> 6
                            else -> 0
                        }
                        // If the adapter item at this index is not an IntimacyFriendApplyBean, the
                        // cast yields null and only the fragment's copy is updated.
                        val intimacyApplyBean2 = ralrirelFriendAdapter?.dataItems?.get(index) as? IntimacyFriendApplyBean
                        intimacyApplyBean2?.status = when (result.action) {
                            2 -> 1
                            3 -> 2
                            5 -> 5
                            6 -> 6
                            else -> 0
                        }
                        ralrirelFriendAdapter?.notifyItemChanged(index)
                        break
                    }
                }
            }
        })
        // Errors only stop the refresh and load more indicators, so the user can try again.
        intimacyApplyViewModel?.getErrorSignal()?.observeSticky(false, viewLifecycleOwner, Observer {
            setRefreshed()
        })
    }

    private inner class RalrirelFriendAdapter2(context: Context) : UiKitRecyclerViewAdapter(context) {
        /**
         * Builds a fresh row type for every position. getOrNull gives a null item when the
         * position is beyond the fragment's list.
         */
        override fun findItemType(position: Int): RecyclerItem<*, out RecyclerView.ViewHolder>? {
            val itemData = intimacyApplyList.getOrNull(position)
            return RalrirelFriendReceivedType(this@MemberRalrirelFriendReceivedFragment.requireContext(), itemData).apply {
                this.setListener(ApplyActionListener(this@MemberRalrirelFriendReceivedFragment))
            }
        }
    }

    private fun setRefreshed() {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }

    /**
     * Routes each tap by the row's current status. Rows with status 0 use sendApplyOperate, rows
     * with status 4 use sendIntimacyOperate, and rows with any other status send nothing.
     */
    private class ApplyActionListener(private val fragment: MemberRalrirelFriendReceivedFragment) : RalrirelFriendReceivedType.OnApplyActionListener {
        override fun onAccept(data: IntimacyFriendApplyBean?) {
            if (data?.status == 0) {
                fragment.intimacyApplyViewModel?.sendApplyOperate(data?.user?.id, 3, data?.intimacy_type ?: 0, data?.id)
            } else if (data?.status == 4) {
                val id = data.user?.id
                if (id != null)
                    fragment.intimacyApplyViewModel?.sendIntimacyOperate(id, 6, data.intimacy_type ?: 0, data.id)
            }
        }

        override fun onRefuse(data: IntimacyFriendApplyBean?) {
            if (data?.status == 0) {
                fragment.intimacyApplyViewModel?.sendApplyOperate(data?.user?.id, 2, data?.intimacy_type ?: 0, data?.id)
            } else if (data?.status == 4) {
                val id = data.user?.id
                if (id != null)
                    // Sends action 5, which comes back as status 5.
                    fragment.intimacyApplyViewModel?.sendIntimacyOperate(id, 5, data.intimacy_type ?: 0, data.id)
            }
        }
    }

    companion object {
        /**
         * A null jumpId is stored as 0, so onCreate always finds the key.
         */
        fun newInstance(jumpId: Int?) = MemberRalrirelFriendReceivedFragment().apply {
            arguments = Bundle().apply {
                putInt("jump_id", jumpId ?: 0)
            }
        }
    }
}
