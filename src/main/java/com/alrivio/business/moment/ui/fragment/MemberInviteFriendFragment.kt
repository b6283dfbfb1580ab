/*
 * Shows a pull-to-refresh, load-more list of friends that can be invited, fed by
 * MemberInviteFriendViewModel. onCreateView injects routed values, creates the view model once,
 * builds the view and issues the first request once, then subscribes the observers for each view
 * lifecycle. An emission on followListData replaces the whole list, while one on followItems
 * appends to it. Both drop friends whose intimacy_relation is 1 to 4. inviteFriends and the
 * adapter's dataItems must stay the same length and order, because rows are built by reading
 * inviteFriends at the adapter position.
 */
package com.alrivio.business.moment.ui.fragment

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
import app.navigation2.NavigationManager
import app.router2.Router
import app.ui.recycler.RecyclerItem
import com.alrivio.business.moment.databinding.FragmentMemberInviteFriendBinding
import com.alrivio.business.moment.ui.adapter.RalrirelFriendInviteType
import com.alrivio.business.moment.viewmodel.MemberInviteFriendViewModel
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.view.UiKitRefreshLayout
import com.alrivio.core.uikit.view.recycleview.adapter.UiKitRecyclerViewAdapter
import com.alrivio.feature.moment.common.bean.FriendFollow
import com.alrivio.feature.moment.common.bean.FriendFollowList

class MemberInviteFriendFragment : BaseFragment() {

    var mBinding: FragmentMemberInviteFriendBinding? = null
    var inviteAdapter: UiKitRecyclerViewAdapter? = null
    /**
     * This list is the backing list that findItemType indexes by position, so it mirrors
     * inviteAdapter.dataItems.
     */
    var inviteFriends = ArrayList<FriendFollow>()
    /**
     * Pull-to-refresh resets this to 1, and it goes up by one after each non-empty list update.
     */
    var pageNumber = 1
    var inviteFriendsViewModel:MemberInviteFriendViewModel? = null
    /**
     * Passed unchanged into every row's RalrirelFriendInviteType.
     */
    var fastInviteCp = false

    companion object {
        fun newInstance() = MemberInviteFriendFragment()
    }


    private fun addDataObserver() {
        // Every emission first stops the refresh and load-more indicators, then rebuilds the list
        // from scratch.
        inviteFriendsViewModel?.followListData?.observeSticky(false, viewLifecycleOwner, Observer { friendFollowList ->
            setRefreshed()
            friendFollowList?.let {
                inviteFriends.clear()
                inviteAdapter?.dataItems?.clear()
                inviteAdapter?.notifyDataSetChanged()

                // 过滤掉 intimacy_relation 为 1~4 的好友
                val collection = it.list?.filter { follow ->
                    !(follow.intimacy_relation == 1 || follow.intimacy_relation == 2 || follow.intimacy_relation == 3 || follow.intimacy_relation == 4)
                }

                // 更新数据
                collection?.let { list ->
                    inviteFriends.addAll(list)
                    // dataItems is cleared again so that it holds exactly the filtered list. For
                    // example, a page of 5 friends where 2 have intimacy_relation 3 leaves 3 rows,
                    // and pageNumber goes from 1 to 2.
                    inviteAdapter?.dataItems?.clear()
                    inviteAdapter?.dataItems?.addAll(list)
                    inviteAdapter?.notifyDataSetChanged()
                    pageNumber++
                }

                // 控制空页面展示
                mBinding?.recyclerView?.visibility = if (collection.isNullOrEmpty()) View.GONE else View.VISIBLE
                mBinding?.emptyView?.visibility = if (collection.isNullOrEmpty()) View.VISIBLE else View.GONE
            }

            // A null payload also switches to the empty view, leaving the existing rows hidden.
            if (friendFollowList == null) {
                mBinding?.recyclerView?.visibility = View.GONE
                mBinding?.emptyView?.visibility = View.VISIBLE
            }
        })

        // This observer appends without clearing. A page that filters down to nothing leaves the
        // list and pageNumber unchanged.
        inviteFriendsViewModel?.followItems?.observeSticky(false, viewLifecycleOwner, Observer<List<FriendFollow>> { list ->
            setRefreshed()
            if (list != null) {
                // 过滤掉 intimacy_relation 为 1~4 的好友
                val collection = list.filter { follow ->
                    !(follow.intimacy_relation == 1 || follow.intimacy_relation == 2 || follow.intimacy_relation == 3 || follow.intimacy_relation == 4)
                }

                if (collection.isNotEmpty()) {
                    inviteFriends.addAll(collection)
                    inviteAdapter?.dataItems?.addAll(collection)
                    inviteAdapter?.notifyDataSetChanged()
                    pageNumber++
                }
            }

        })

        // On an error, only the spinners stop; rows already shown remain.
        inviteFriendsViewModel?.errorSignal?.observeSticky(false, viewLifecycleOwner, Observer<Any> {
            setRefreshed()
        })
    }

    private fun initListener() {
        // The back button pops the whole navigation stack to its root, not just this screen.
        mBinding?.titleBar?.leftImg?.setOnClickListener { NavigationManager.popToRoot()}
    }

    private fun initView() {
        mBinding?.titleBar?.setMiddleTitle(LocaleManager.getString2(StringRes2.invite_friend_title))
        mBinding?.titleBar?.setBottomDivideWithVisibility(View.GONE)
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        inviteAdapter = object : UiKitRecyclerViewAdapter(requireContext()) {
                // A row is built on demand for each position. getOrNull passes null when the
                // position is past the end of inviteFriends.
                override fun findItemType(position: Int): RecyclerItem<*, out RecyclerView.ViewHolder>? {
                    return RalrirelFriendInviteType(
                        requireContext(),
                        inviteFriends.getOrNull(position), fastInviteCp, lifecycle
                    )
                }
        }
        mBinding?.recyclerView?.adapter = inviteAdapter
        // A pull-down restarts from page 1 with the flag set to false, while load-more sends true.
        mBinding?.refreshLayout?.setListener({
            pageNumber = 1
            inviteFriendsViewModel?.requestRefreshInviteFriends(false)
        })
        mBinding?.refreshLayout?.setOnLoadMoreListener {
            inviteFriendsViewModel?.requestRefreshInviteFriends(true)
        }
        mBinding?.refreshLayout?.setRefreshEnable(true)
        mBinding?.refreshLayout?.setLoadMoreEnable(true)
    }

    private fun setRefreshed() {
        mBinding?.refreshLayout?.let {
            it.stopRefreshAndLoadMore()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Injection runs before the view model and views are used, so routed fields are already
        // set.
        Router.inject(this)

        // The view model is scoped to the fragment, so it and its data survive a view recreation.
        if (inviteFriendsViewModel == null) {
            inviteFriendsViewModel = ViewModelProvider(this).get(MemberInviteFriendViewModel::class.java)
        }
        // The binding is reused after the first call. View setup and the first request run only
        // on that first call; observers are added for each view lifecycle.
        if (mBinding == null) {
            mBinding = FragmentMemberInviteFriendBinding.inflate(inflater, container, false)
            initView()
            initListener()
            inviteFriendsViewModel?.requestRefreshInviteFriends(false)
        }
        // The observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and must be added again here each time.
        addDataObserver()
        return mBinding?.root
    }
}
