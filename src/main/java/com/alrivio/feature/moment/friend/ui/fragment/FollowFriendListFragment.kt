/*
 * Shows one paged list of follow relations, chosen by an integer argument: people the user
 * follows, people who follow the user, or friends. From the list the user can follow, unfollow or
 * open a member page. Loading and follow actions go to the presenter, and results come back
 * through notifyFollowList and notifyOpFollowFriend. The refresh listeners, requestData and
 * notifyFollowList all share pageNumber: a refresh resets it to 1, and each non-empty page moves
 * it forward.
 */
package com.alrivio.feature.moment.friend.ui.fragment

import strings.StringIds
import contract.FollowFriendView
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.dialog.UikitBottomMenuDialog
import com.alrivio.feature.moment.common.bean.FriendFollow
import com.alrivio.feature.moment.friend.databinding.FragmentMyFollowFriendListBinding
import com.alrivio.feature.moment.friend.ui.adapter.InviteFollowFriendListAdapter
import friend.apply.InviteFollowFriendListPresenter

class FollowFriendListFragment : BaseFragment(), FollowFriendView {

    /**
     * Holds one of the PAGE_TYPE constants. It picks the presenter load call in requestData and
     * the update rule in notifyOpFollowFriend; a value outside 0 to 2 loads nothing.
     */
    private var pageFollowType = 0
    private var mAdapter = InviteFollowFriendListAdapter()
    var mBinding: FragmentMyFollowFriendListBinding? = null

    private var mPresenter: InviteFollowFriendListPresenter? = null
    /**
     * The next page to request, counted from 1.
     */
    private var pageNumber = 1

    companion object {
        const val KEY_PAGE_FOLLOW_TYPE = "KEY_PAGE_FOLLOW_TYPE"

        const val PAGE_TYPE_MY_FOLLOW = 0
        const val PAGE_TYPE_FOLLOW_ME = 1
        const val PAGE_TYPE_FRIENDS = 2

        fun newInstance(type: Int): FollowFriendListFragment {
            return FollowFriendListFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_PAGE_FOLLOW_TYPE, type)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments this falls back to 0, the my-follow list.
        pageFollowType = arguments?.getInt(KEY_PAGE_FOLLOW_TYPE) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding and presenter are built only once and reused on later calls, but initView
        // still runs each time, so the adapter and listeners are attached again.
        if (mBinding == null) {
            mBinding = FragmentMyFollowFriendListBinding.inflate(inflater, container, false)
            mPresenter = InviteFollowFriendListPresenter(context, this)
        }
        initView()
        return mBinding?.root
    }

    override fun onDestroy() {
        // The presenter outlives view recreation, so it is released in onDestroy rather than
        // onDestroyView.
        mPresenter?.unregisterEventBus()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Every start reloads from page 1 and replaces the list, including when the user returns
        // to this fragment.
        pageNumber = 1
        requestData(true, pageNumber)
    }

    private fun requestData(isRefresh: Boolean, pageNumber: Int) {
        when (pageFollowType) {
            PAGE_TYPE_MY_FOLLOW -> {
                mPresenter?.loadFollowList(isRefresh, pageNumber)
            }
            PAGE_TYPE_FOLLOW_ME -> {
                mPresenter?.loadFanList(isRefresh, pageNumber)
            }
            PAGE_TYPE_FRIENDS -> {
                mPresenter?.loadFriendList(isRefresh, pageNumber)
            }
        }
    }

    private fun setEmptyDataView() {
        // A null data list counts as empty, so the empty view is shown.
        mBinding?.emptyView?.visibility = if ((mAdapter.getDataList()?.size ?: 0) > 0) View.GONE else View.VISIBLE
    }

    private fun setRefreshed() {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }

    private fun showUnFollowDialog(target: FriendFollow) {
        val list = ArrayList<String>()
        list.add(LocaleManager.getString(StringIds.unfollow))

        val menuDialog = UikitBottomMenuDialog(list) { pop ->
            if (pop == LocaleManager.getString(StringIds.unfollow)) {
                // Type 3 asks for confirmation first; here the positive button cancels, and the
                // negative button sends the unfollow. Type 1 unfollows at once, and any other type
                // does nothing.
                if (target.follow_type == 3) {
                    val dialog = hintDialog {
                        setTitle(LocaleManager.getString(StringIds.unfollowHintTitle))
                        setHint(LocaleManager.getString(StringIds.unfollowHintContent))
                        setPositiveButton(LocaleManager.getString(StringIds.unfollowHintCancel)) {}
                        setNegativeButton(LocaleManager.getString(StringIds.unfollowHintConfirm)) {
                            mPresenter?.followFriend(target.id, "2")
                        }
                    }
                    NavigationManager.showDialog(dialog)
                } else if (target.follow_type == 1) {
                    //取关
                    mPresenter?.followFriend(target.id, "2")
                }
            }
        }
        NavigationManager.showDialog(menuDialog)
    }

    fun initView() {
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mBinding?.recyclerView?.adapter = mAdapter

        mAdapter.setListener(object: InviteFollowFriendListAdapter.OnFollowActionListener {
            override fun onFollowButtonClick(target: FriendFollow?) {
                if (target == null) return
                // Types 3 and 1 open the unfollow menu, type 2 sends "1" directly, and any other
                // value is ignored.
                when (target.follow_type) {
                    3, 1 -> {
                        showUnFollowDialog(target)
                    }
                    2 -> {
                        //追他
                        mPresenter?.followFriend(target.id, "1")
                    }
                }
            }

            override fun onItemClick(target: FriendFollow?) {
                // Builds the member info route from the clicked item's id.
                Router.route("/member/info")
                        .addParameter("id", target?.id)
                        .addParameter("from_tag", "FollowFriendListFragment74")
                        .build()
            }

        })

        // The first lambda refreshes from page 1. The second loads more using pageNumber, which
        // notifyFollowList has already moved past the last non-empty page.
        mBinding?.refreshLayout?.setListener({
            pageNumber = 1
            requestData(true, pageNumber)
        }, {
            requestData(false, pageNumber)
        })
        mBinding?.refreshLayout?.setLoadMoreEnable(true)
        mBinding?.refreshLayout?.setRefreshEnable(true)
    }

    override fun notifyFollowList(isSuccess: Boolean, isRefresh: Boolean, memberList: MutableList<FriendFollow>?) {
        if (isSuccess) {
            mAdapter.setData(memberList, isRefresh)
            // Example: page 1 returns items, so pageNumber becomes 2 and load-more asks for page
            // 2. If page 2 is empty, pageNumber stays 2 and the no-more footer is added. An empty
            // page 1 adds no footer and only shows the empty view.
            if ((memberList?.size ?: 0) <= 0) {
                // No more data
                if (pageNumber > 1) {
                    mAdapter.ensureNoMoreItem()
                }
            } else {
                pageNumber++
            }
        }
        // Runs on failure as well, so the refresh and load-more indicators always stop and the
        // empty view is checked again.
        setRefreshed()
        setEmptyDataView()
    }

    /**
     * The adapter exists from construction, so this can be called before the view is created.
     */
    fun setIsReview(isReview: Boolean) {
        mAdapter.setReviewMode(isReview)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun notifyOpFollowFriend(id: String?, followType: String?) {
        // On the follow and friend lists, a result of "2" or "3" removes the row. On the fans list
        // the row stays and only its follow type changes. A "1" result leaves the follow and
        // friend lists unchanged.
        if (pageFollowType == PAGE_TYPE_MY_FOLLOW || pageFollowType == PAGE_TYPE_FRIENDS) {
            if (followType == "2" || followType == "3") {
                // unfollow item
                mAdapter.removeFollow(id)
                mAdapter.notifyDataSetChanged()
                setEmptyDataView()
                return
            }
        } else if (pageFollowType == PAGE_TYPE_FOLLOW_ME) {
            mAdapter.updateFollowType(id, followType)
            return
        }
    }
}
