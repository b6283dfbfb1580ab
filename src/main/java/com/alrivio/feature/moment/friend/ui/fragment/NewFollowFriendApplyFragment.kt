/*
 * Shows the users who follow the current user in a paged, refreshable list, and lets the user open
 * a profile or change the follow state. The binding and FollowMePresenter are created once, and
 * the first page is requested at that moment rather than on every resume. The fragment tracks the
 * next page itself in pageNum. Refresh resets it to 1, and each successful load advances it.
 * Follow changes are sent through updateFollow, and the presenter reports the result to
 * notifyFollowStatusChanged, which updates the matching row.
 */
package com.alrivio.feature.moment.friend.ui.fragment

import resources.StringIds
import contract.FollowListView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.event.EventBusHelper
import events.RefreshApplyListEvent
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.feature.moment.friend.bean.FollowMeBean
import com.alrivio.feature.moment.friend.databinding.MomentFragmentNewFollowFriendApplyBinding
import com.alrivio.feature.moment.friend.ui.adapter.NewFollowApplyFriendListAdapter
import friend.apply.FollowMePresenter

class NewFollowFriendApplyFragment : BaseFragment(false), FollowListView {

    private var mBinding: MomentFragmentNewFollowFriendApplyBinding? = null
    private var mPresenter: FollowMePresenter? = null
    private var mAdapter = NewFollowApplyFriendListAdapter()
    /**
     * The next page to request. For example, the initial load asks for page 1 and success sets
     * this to 2. A load-more then asks for page 2 and success sets it to 3. A failed load leaves
     * it unchanged, so the same page is retried.
     */
    var pageNum = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding =
                MomentFragmentNewFollowFriendApplyBinding.inflate(inflater, container, false)
            mPresenter = FollowMePresenter(context, this)
            initView()
            // Runs only when the binding is first created, so returning to this fragment does not
            // reload the list.
            mPresenter?.loadFollowMeList(true, pageNum)
        }
        return mBinding?.root
    }

    private fun initView() {
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mBinding?.recyclerView?.adapter = mAdapter

        mAdapter.listener = object : NewFollowApplyFriendListAdapter.OnFollowItemListener{
            override fun onAvatarClick(target: FollowMeBean?) {
                Router.route("/member/info")
                    .addParameter("id", target?.user?.id)
                    .addParameter("from_tag", "NewFollowFriendApplyFragment52")
                    .build()
            }

            override fun onActionClick(target: FollowMeBean?) {
                //类型为2或0时直接以1更新关注，类型为3时弹框确认后以2更新
                if (target?.follow_type == 2 || target?.follow_type == 0){
                    mPresenter?.updateFollow(target?.user?.id, 1)
                }else if(target?.follow_type == 3){
                    val dialog = hintDialog {
                        setTitle(LocaleManager.getString2(StringIds.unfollowTitle))
                        setHint(LocaleManager.getString2(StringIds.unfollowHint))
                        // The positive button is the cancel label and does nothing. Only the
                        // negative, confirm button sends the update.
                        setPositiveButton(LocaleManager.getString2(StringIds.unfollowCancel)) {}
                        setNegativeButton(LocaleManager.getString2(StringIds.unfollowConfirm)) {
                            mPresenter?.updateFollow(target?.user?.id, 2)
                        }
                    }
                    NavigationManager.showDialog(dialog)
                }

            }
        }

        mBinding?.refreshLayout?.setListener({
            // Reset before the request so that a refresh always fetches page 1. Success then moves
            // the counter to 2.
            pageNum = 1
            mPresenter?.loadFollowMeList(true, pageNum)
        }, {
            mPresenter?.loadFollowMeList(false, pageNum)
        })
    }

    private fun setEmptyDataView() {
        mBinding?.emptyView?.apply {
            val visible = mAdapter.items?.size
            visibility = if ((visible ?: 0) > 0) View.GONE else View.VISIBLE
        }
    }

    override fun notifyApplyList(
        isSuccess: Boolean,
        isRefresh: Boolean,
        memberList: MutableList<FollowMeBean>?
    ) {
        if (isSuccess) {
            mAdapter.addItems(memberList, isRefresh)
            // Advanced after any successful load, even one that returned an empty or null list.
            pageNum++
        }
        if (isRefresh) {
            EventBusHelper.post2(RefreshApplyListEvent())
        }
        setRefreshed()
        setEmptyDataView()
    }

    override fun notifyFollowStatusChanged(targetId: String?, type: Int?) {
        // Passes the type straight to the adapter, with no mapping.
        mAdapter.updateFollowType(targetId, type)
    }

    private fun setRefreshed() {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }

    companion object {
        /**
         * Creates the fragment with no arguments. Nothing in it reads any.
         */
        fun newInstance(): NewFollowFriendApplyFragment {
            return NewFollowFriendApplyFragment()
        }
    }

}
