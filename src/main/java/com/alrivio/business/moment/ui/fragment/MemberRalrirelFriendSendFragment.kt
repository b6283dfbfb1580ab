/*
 * Shows a paged, pull-to-refresh list of intimacy friend applications backed by
 * MemberIntimacyApplyViewModel, always passing 2 as the first argument of its load calls. The
 * first load and each refresh go through loadHighlightedApply, whose highlightedApplyList result
 * replaces the list, while load-more calls handleApplyPage, whose applyList result is appended.
 * intimacyApplyList and the adapter's dataItems are kept as parallel copies, because findItemType
 * builds each row from intimacyApplyList by position. pageNumber advances after every non-null
 * result and goes back to 1 on refresh.
 */
package com.alrivio.business.moment.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ids.group2.StringRes2
import app.locale2.LocaleManager
import app.ui.recycler.RecyclerItem
import com.alrivio.business.moment.bean.IntimacyFriendApplyBean
import com.alrivio.business.moment.databinding.FragmentMemberRalrirelFriendReceivedBinding
import com.alrivio.business.moment.ui.adapter.IntimacyApplyAdapter
import com.alrivio.business.moment.viewmodel.MemberIntimacyApplyViewModel
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter

class MemberRalrirelFriendSendFragment : BaseFragment() {

    var mBinding: FragmentMemberRalrirelFriendReceivedBinding? = null

    var intimacyApplyViewModel: MemberIntimacyApplyViewModel? = null

    var ralrirelFriendAdapter: UiKitRecyclerViewAdapter? = null

    /**
     * Page sent to handleApplyPage on load-more: it starts at 1, and the first non-null
     * highlighted result bumps it to 2, so the first load-more asks for page 2.
     */
    var pageNumber = 1

    /**
     * Kept in step with the adapter's dataItems, since rows are built by position from this list.
     */
    var intimacyApplyList = arrayListOf<IntimacyFriendApplyBean>()
    var jumpId: Int? = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // jumpId is only overwritten when the key exists, so otherwise it keeps its default 0;
        // newInstance always puts the key, mapping null to 0.
        if (arguments?.containsKey("jump_id") == true) {
            jumpId = arguments?.getInt("jump_id")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Created once per fragment instance; ViewModelProvider(this) scopes the view model to the
        // fragment, not to its view.
        if (intimacyApplyViewModel == null) {
            intimacyApplyViewModel = ViewModelProvider(this)[MemberIntimacyApplyViewModel::class.java]
        }

        // The binding is kept across view recreation, so setup and the first highlighted load
        // run once per fragment instance; observers are added for each view lifecycle.
        addDataObserver()

        if (mBinding == null) {
            mBinding = FragmentMemberRalrirelFriendReceivedBinding.inflate(inflater, container, false)

            initView()

            initListener()

            // Only this first load forwards jumpId; the refresh callback later calls
            // loadHighlightedApply without it.
            intimacyApplyViewModel ?.loadHighlightedApply(2, jumpId)
        }

        return mBinding ?.root
    }

    private fun addDataObserver() {
        intimacyApplyViewModel?.highlightedApplyList?.observeSticky(false, viewLifecycleOwner) {
            setRefreshed()
            if (it != null) {
                intimacyApplyList.clear()
                intimacyApplyList.addAll(it)

                ralrirelFriendAdapter?.dataItems?.clear()
                ralrirelFriendAdapter?.dataItems?.addAll(it)
                ralrirelFriendAdapter?.notifyDataSetChanged()
                pageNumber ++
            }

            // Show the list when there is data, otherwise the empty hint
            mBinding?.recyclerView?.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
            mBinding?.emptyText?.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

        intimacyApplyViewModel?.applyList?.observeSticky(false, viewLifecycleOwner) {
            setRefreshed()
            if (it != null) {
                // Load-more results are appended to both copies so they stay aligned; a null page
                // leaves pageNumber unchanged.
                intimacyApplyList.addAll(it)
                ralrirelFriendAdapter?.dataItems?.addAll(it)
                ralrirelFriendAdapter?.notifyDataSetChanged()
                pageNumber ++
            }
        }

        // On error the spinners are stopped, but the list and pageNumber are left as they were.
        intimacyApplyViewModel?.getErrorSignal()?.observeSticky(false, viewLifecycleOwner) {
            setRefreshed()
        }
    }

    private fun initView() {
        if (mBinding == null) return

        mBinding ?.recyclerView ?.layoutManager = LinearLayoutManager(requireContext())

        ralrirelFriendAdapter = object: UiKitRecyclerViewAdapter(requireContext()) {
            override fun findItemType(position: Int): RecyclerItem<*, out RecyclerView.ViewHolder>? {
                // For a position beyond intimacyApplyList, getOrNull hands a null data item to the
                // row instead of throwing.
                val data = intimacyApplyList.getOrNull(position)
                return IntimacyApplyAdapter(requireContext(), data)
            }
        }

        mBinding ?.recyclerView ?.adapter = ralrirelFriendAdapter

        // The first callback restarts from page 1 with a highlighted load; the second requests the
        // next page using pageNumber.
        mBinding ?.refreshLayout ?.setListener({
            pageNumber = 1
            intimacyApplyViewModel ?.loadHighlightedApply(2)
        }, {
            intimacyApplyViewModel ?.handleApplyPage(2, pageNumber)
        })

        mBinding ?.refreshLayout ?.setLoadMoreEnable(true)
        mBinding ?.refreshLayout ?.setRefreshEnable(true)
        mBinding ?.emptyText ?.text = LocaleManager.getString2(StringRes2.emptyListTip)
    }

    /**
     * Called from every observer, so the refresh and load-more indicators stop whether the result
     * is data, null or an error.
     */
    private fun setRefreshed() {
        mBinding ?.refreshLayout ?.stopRefreshAndLoadMore()
    }

    private fun initListener() {

    }

    companion object {
        /**
         * Stores jumpId under "jump_id", using 0 for null, which onCreate then reads back.
         */
        fun newInstance(jumpId: Int?): MemberRalrirelFriendSendFragment {
            return MemberRalrirelFriendSendFragment()
                .apply {
                    arguments = Bundle().apply { putInt("jump_id", jumpId ?: 0) }
                }
        }
    }
}
