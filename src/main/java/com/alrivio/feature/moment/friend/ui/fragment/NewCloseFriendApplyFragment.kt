/*
 * Shows the incoming friend applications in a refreshable list and lets the user open an
 * applicant's profile, accept or reject the request. The binding and the ApplyFriendPresenter are
 * created together once, and the presenter reports back through the ApplyListView callbacks. Every
 * load goes through the presenter's loadApplyList with the optional topId from the arguments. A
 * load runs on each resume, on pull-to-refresh and on load-more. The fragment keeps no page
 * counter, so only the boolean tells the presenter whether to start over or append. Accept and
 * reject results come back through notifyFriendStatusChanged, and a friend-limit response comes
 * back through showFriendLimitDialog.
 */
package com.alrivio.feature.moment.friend.ui.fragment

import resources.StringIds
import contract.ApplyListView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth5.AuthManager
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.event.EventBusHelper
import events.RefreshApplyListEvent
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import app.tracking2.AnalyticsReporter
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.moment.friend.bean.ApplyFriendBean
import com.alrivio.feature.moment.friend.databinding.MomentFragmentNewCloseFriendApplyBinding
import com.alrivio.feature.moment.friend.ui.adapter.NewFriendApplyFriendListAdapter
import friend.apply.ApplyFriendPresenter

class NewCloseFriendApplyFragment : BaseFragment(false), ApplyListView {
    private val TAG = NewCloseFriendApplyFragment::class.java.simpleName

    private var mBinding: MomentFragmentNewCloseFriendApplyBinding? = null
    private var mPresenter: ApplyFriendPresenter? = null
    private var mAdapter = NewFriendApplyFriendListAdapter()
    /**
     * Set from the "top_id" argument and passed unchanged to every load call. It stays null when
     * the argument is absent.
     */
    var topId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments?.containsKey("top_id") == true) {
            topId = arguments?.getString("top_id")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding survives view recreation, so inflating, creating the presenter and wiring
        // listeners happen only on the first call. Later calls return the same root view.
        if (mBinding == null) {
            mBinding = MomentFragmentNewCloseFriendApplyBinding.inflate(inflater, container, false)
            mPresenter = ApplyFriendPresenter(context, this)
            initView()
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads from the start on every resume, so the list is fetched again after returning
        // from a profile opened from it.
        mPresenter?.loadApplyList(true, topId)
        AnalyticsReporter.trackPageView("friend_request", AuthManager.isLoggedIn())
    }

    private fun initView() {
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        mBinding?.recyclerView?.adapter = mAdapter

        mAdapter.listener = object : NewFriendApplyFriendListAdapter.OnApplyFriendListener {
            override fun onItemClick(target: ApplyFriendBean?) {
                Router.route("/member/info")
                    .addParameter("id", target?.user?.id)
                    .addParameter("from_tag", "NewCloseFriendApplyFragment70")
                    .build()
            }

            override fun onRejectClick(target: ApplyFriendBean?) {
                // Action 3 means reject. notifyFriendStatusChanged later maps it to adapter status
                // 2.
                mPresenter?.handleFriendApply(target, 3)
                AnalyticsReporter.trackMutualEvent("friend_request","ignore",target?.user?.id)
            }

            override fun onAcceptClick(target: ApplyFriendBean?) {
                val configuration = ConfigManager.getModuleConfig().get()
                val openC = configuration?.recommend_function?.c_popup
                val configuration2 = ConfigManager.getModuleConfig().get()
                val openD = configuration2?.recommend_function?.d_popup
                // If either popup flag in the module config is true, acceptance goes through
                // addFriend. If the config or the flags are null, it goes through
                // handleFriendApply. Both paths use action 2.
                if (openC == true || openD == true) {
                    mPresenter?.addFriend(target, 2)
                } else {
                    mPresenter?.handleFriendApply(target, 2)
                }
                AnalyticsReporter.trackMutualEvent("friend_request","accept",target?.user?.id)
            }

        }

        // The first lambda runs on refresh and the second on load-more. Both use the same topId.
        mBinding?.refreshLayout?.setListener({
            mPresenter?.loadApplyList(true, topId)
        }, {
            mPresenter?.loadApplyList(false, topId)
        })
    }

    private fun setEmptyDataView() {
        mBinding?.emptyView?.apply {
            val visible = mAdapter.items?.size
            // A null item list counts as size 0, so the empty view is shown both for null and for
            // zero items.
            visibility = if ((visible ?: 0) > 0) View.GONE else View.VISIBLE
        }
    }

    override fun notifyApplyList(
        isSuccess: Boolean,
        isRefresh: Boolean,
        memberList: MutableList<ApplyFriendBean>?
    ) {
        // A failed load leaves the adapter untouched, but the spinners are still stopped and the
        // empty view is re-evaluated.
        if (isSuccess) {
            mAdapter.addItems(memberList, isRefresh)
        }
        if (isRefresh) {
            // Posted after every refresh result, whether the load succeeded or failed.
            EventBusHelper.post2(RefreshApplyListEvent())
        }
        setRefreshed()
        setEmptyDataView()
    }

    override fun notifyFriendStatusChanged(targetId: String?, action: Int?) {
        // Maps the presenter's action to the adapter's status. Accept (2) becomes 1, reject (3)
        // becomes 2, and any other value, including null, becomes 0.
        val type = when (action) {
            2 -> 1
            3 -> 2
            else -> 0
        }
        mAdapter.updateStatus(targetId, type)
        if (action == 2) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringIds.acceptSuccess))
        }
    }

    private fun setRefreshed() {
        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
    }

    override fun showFriendLimitDialog(msg: String?, url: String?) {
        val dialog = hintDialog {
            setTitle(LocaleManager.getString2(StringIds.friendLimitTitle))
            // A null message becomes an empty hint rather than being skipped.
            setHint(msg ?: "")
            setNoButton(true)
            setSingleButton(LocaleManager.getString2(StringIds.friendLimitButton)) {
                // Navigation to the web view happens only for an http or https URL. With a null or
                // other URL the button does not navigate.
                if (URLUtil.isNetworkUrl(url)) {
                    Router.route("/webview")
                        .addParameter("url", url)
                        .addParameter("show_title_bar", false)
                        .build()
                }
            }
        }
        NavigationManager.showDialog(dialog)
    }

    companion object

}
