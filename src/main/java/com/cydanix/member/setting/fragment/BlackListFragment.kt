/*
 * Shows a paged list of blocked members and lets a long press unblock one after a confirmation
 * dialog. onCreateView gets the view model, sets up the title bar and the list, requests the
 * current page, and then attaches observers. The page counter is shared by the refresh callbacks
 * and the list observer. Refresh resets it to 1, and each accepted result moves it forward, so
 * load-more asks for the next page. A successful unblock result removes the matching row by member
 * id.
 */
package com.cydanix.member.setting.fragment

import app.analytics.track.EventTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth5.AuthManager
import com.cydanix.member.setting.adapter.BlackListAdapter
import com.cydanix.member.setting.bean.BlockMemberWrapper
import com.cydanix.member.setting.databinding.FragmentBlackListBinding
import com.cydanix.member.setting.viewmodel.BlackListViewModel
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.view.UiKitRefreshLayout
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import com.cydanix.R

/**
 * @description: 黑名单列表
 */
class BlackListFragment : BaseFragment() {

    //数据源
    private val mBlackList = mutableListOf<BlockMemberWrapper>()
    lateinit var mViewModel: BlackListViewModel
    private var mBinding: FragmentBlackListBinding? = null
    private var mBlackListAdapter: BlackListAdapter? = null
    /**
     * Page number for the next request. It starts at 1 and the list observer raises it after each
     * accepted result, so after page 1 loads, load-more requests page 2.
     */
    private var page = 1

    companion object {
        fun create(): BlackListFragment {
            return BlackListFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated only once per fragment instance, so a recreated view reuses the
        // same root and its child views.
        if (mBinding == null) {
            mBinding = FragmentBlackListBinding.inflate(inflater, container, false)
        }
        mViewModel = ViewModelProvider(this).get(BlackListViewModel::class.java)
        initTitleBar()
        initRecyclerView()
        mViewModel.loadBlockList(page)
        addDataObserver()
        return mBinding?.root
    }

    private fun initRecyclerView() {
        context?.let {
            mBlackListAdapter = BlackListAdapter(
                it,
                mBlackList
            )
        }
        // The loading view stays up until the first list result or a loadingState emission hides
        // it.
        mBinding?.loadingView?.show()
        mBinding?.recyclerView?.adapter = mBlackListAdapter
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mBinding?.refreshLayout?.setOnRefreshListener(object :
            UiKitRefreshLayout.RefreshEventListener {
            override fun onLoadMore() {
                super.onLoadMore()
                mViewModel.loadBlockList(page)
            }

            override fun onRefresh() {
                super.onRefresh()
                // Resetting to 1 makes the observer clear the rows instead of appending to them.
                page = 1
                mViewModel.loadBlockList(page)
            }
        })
        // The long-pressed wrapper is passed in, and only the positive button asks the view model
        // to cancel the block for that wrapper's member id.
        mBlackListAdapter?.itemLongClickListener = {
            NavigationManager.showDialog(
                hintDialog {
                    setTitle(LocaleManager.getString(R.string.tt_rm_black_tips).toString())
                    setPositiveButton(LocaleManager.getString(R.string.tt_rm_leave).toString()) {
                        mViewModel.cancelBlock(it?.member?.id)
                    }
                    setNegativeButton(LocaleManager.getString(R.string.tt_rm_cancel).toString()) {

                    }

                },
            )
        }
    }

    private fun initTitleBar() {
        mBinding?.titleBar?.getMiddleTitle()?.text = LocaleManager.getString(R.string.block_list).toString()
        mBinding?.titleBar?.getLeftImage()?.setImageResource(R.drawable.ic_back1)
        mBinding?.titleBar?.getLeftImage()?.setOnClickListener {
            NavigationManager.popToRoot()
        }
    }

    private fun addDataObserver() {

        //黑名单列表
        mViewModel.blockMemberList.observeSticky(false, viewLifecycleOwner) {
            mBinding?.loadingView?.hide()
            if (it != null) {
                // A first page replaces the rows. If it is empty, container is shown and the code
                // returns before page++, so the counter stays at 1.
                if (page == 1) {
                    mBlackList.clear()
                    if (it.isEmpty()) {
                        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                        mBinding?.container?.visibility = View.VISIBLE
                        return@observeSticky
                    }
                }
                // Any result that reaches this point advances the counter, even an empty later
                // page. For example, if page 3 comes back empty, page becomes 4 and no rows are
                // added.
                page++
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                mBlackList.addAll(it)
                mBlackListAdapter?.notifyDataSetChanged()
            } else {
                // A null result only stops the spinners and leaves page unchanged, so the next
                // load asks for the same page again.
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
            }

        }

        mViewModel.cancelResult.observeSticky(false, viewLifecycleOwner) {
            ToastUtils.showTextToast(LocaleManager.getString(R.string.block_succeeded).toString())
            // The emitted value is used as a member id to find the row to drop.
            removeFromList(it)

        }

        mViewModel.loadingState.observeSticky(false, viewLifecycleOwner) {
            mBinding?.loadingView?.hide()
        }

    }

    private fun removeFromList(id: String?) {
        // Only the first row whose member id equals the given id is removed. If nothing matches,
        // the list and the adapter are left untouched.
        val item = mBlackList.firstOrNull { it.member?.id == id }
        item?.apply {
            this@BlackListFragment.mBlackList.remove(this)
            // Removing the last row shows container, which is the same view shown for an empty
            // first page.
            if (this@BlackListFragment.mBlackList.isNullOrEmpty()) {
                mBinding?.container?.visibility = View.VISIBLE
            }
            mBlackListAdapter?.notifyDataSetChanged()
        }
    }


    override fun onResume() {
        super.onResume()
        // A page view is reported on every resume, together with the current login state.
        EventTracker.trackPageView("visitors", AuthManager.isLoggedIn())
    }

}
