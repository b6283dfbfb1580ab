/*
 * Shows the paged list of recent visitors. onCreateView sets up the title bar, list and back
 * handling, requests the current page and then attaches two observers to the view model. The
 * visitors observer appends each delivered page to the list the adapter shares and advances page.
 * On page 1 it clears that list first and shows the empty view when nothing comes back.
 * Pull-to-refresh resets page to 1 and load-more requests page as it stands, while fromPage, set
 * by RecentVisitorsFragmentInjection, changes the back actions and the title background.
 */
package com.cydanix.member.visitors.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.track.EventTracker
import app.auth5.AuthManager
import app.common2.AppState
import app.event.EventBusHelper
import app.event7.ConversationEvent
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.router2.Router
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.member.visitors.adapter.RecentVisitorsAdapter
import com.cydanix.member.visitors.bean.LikedMeMember
import com.cydanix.member.visitors.databinding.FragmentMemberRecentVisitorsBinding
import com.cydanix.member.visitors.viewmodel.RecentVisitorsViewModel
import com.alrivio.base.network.utils.NetPageUtil
import com.alrivio.core.common.kotlin_ext.applyTopInsetMargin
import com.alrivio.core.uikit.containers.BaseNewImmersiveFragment
import com.alrivio.core.uikit.view.UiKitRefreshLayout
import res.DrawableRes
import res.TimeUnit2

class RecentVisitorsFragment : BaseNewImmersiveFragment() {
    companion object {

        /**
         * When fromPage equals this value, both back actions post ConversationEvent(1) and the
         * title bar gets the live background.
         */
        const val FROM_PAGE_LIVE = "public_live"
    }

    private var mBinding: FragmentMemberRecentVisitorsBinding? = null
    private var recentVisitorsAdapter: RecentVisitorsAdapter? = null
    /**
     * The adapter is given this same instance and the observer changes it in place, so assigning a
     * new list here would leave the adapter showing the old one.
     */
    private var recentVisitorsLiveDataList = arrayListOf<LikedMeMember>()
    private lateinit var mViewModel: RecentVisitorsViewModel
    /**
     * The next page to request: it starts at 1, is advanced after each delivery except an empty
     * first page, and is reset to 1 by refresh.
     */
    private var page: Int = 1

    var fromPage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject2(this)
        NetPageUtil.bindPageLifecycle(this, "recent_visitor_page")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Reuses an existing binding when the view is created again, so the same view tree is
        // returned.
        mBinding = mBinding ?: FragmentMemberRecentVisitorsBinding.inflate(
            inflater, container, false
        )
        // Scoped to the fragment rather than the view, so it survives view recreation.
        mViewModel = ViewModelProvider(this).get(RecentVisitorsViewModel::class.java)
        initTitleBar()
        initRecyclerView()
        initListener()
        // The request is made before the observers are attached.
        mViewModel.loadVisitors(page)
        addDataObserver()
        return mBinding?.root
    }

    private fun addDataObserver() {
        mViewModel.visitors.observeSticky(false, viewLifecycleOwner, Observer {
            mBinding?.loadingView?.hide()

            // A null delivery only stops the refresh and load-more indicators, leaving the list
            // and page unchanged.
            if (it != null) {
                // Trace: page 1 delivers 20 entries, so the list is cleared, gets 20 rows, and
                // page becomes 2. A later delivery of 5 appends them and page becomes 3. An empty
                // delivery on page 3 adds nothing but still advances page to 4.
                if (page == 1){
                    recentVisitorsLiveDataList.clear()
                    mBinding?.emptyView?.visibility = View.GONE
                    if (it.isEmpty()) {
                        mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                        mBinding?.emptyView?.visibility = View.VISIBLE
                        // The early return keeps page at 1, so the next load-more asks for page 1
                        // again.
                        return@Observer
                    }
                }
                page++
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
                recentVisitorsLiveDataList.addAll(it)
                recentVisitorsAdapter?.notifyDataSetChanged()

            } else {
                mBinding?.refreshLayout?.stopRefreshAndLoadMore()
            }
        })
        // Any page-state value hides the loader and stops both indicators; the value itself is not
        // read.
        mViewModel.pageState.observeSticky(false, viewLifecycleOwner, Observer {
             mBinding?.loadingView?.hide()
             mBinding?.refreshLayout?.stopRefreshAndLoadMore()
        })
    }

    private fun initListener() {
        // From the live page it posts the event; otherwise it pops to root only while the app is
        // in the background, and does nothing here in the foreground.
        setOnBackListener {
            if (fromPage == FROM_PAGE_LIVE) {
                EventBusHelper.post2(ConversationEvent(1))
            } else if (AppState.isInBackground) {
                NavigationManager.popToRoot()
            }
        }
    }

    /**
     * 初始化 RecyclerView
     */
    private fun initRecyclerView() {
        // The adapter is created only when the fragment has a context; otherwise the list is left
        // without an adapter.
        context?.let {
            recentVisitorsAdapter = RecentVisitorsAdapter(it, recentVisitorsLiveDataList)
        }
        // Shown here, then hidden by the first value from either observer.
        mBinding?.loadingView?.show()
        mBinding?.recyclerView?.apply {
            adapter = recentVisitorsAdapter
            layoutManager = LinearLayoutManager(this@RecentVisitorsFragment.context)
        }
        mBinding?.refreshLayout?.setOnRefreshListener(object : UiKitRefreshLayout.RefreshEventListener {
            override fun onLoadMore() {
                super.onLoadMore()
                // page already points past the last loaded page, so this fetches the next one.
                mViewModel.loadVisitors(page)
            }

            override fun onRefresh() {
                super.onRefresh()
                // Reset before the request so that the observer's page-1 branch clears the old
                // rows when the response arrives.
                page = 1
                mViewModel.loadVisitors(page)

            }
        })
    }

    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        with(mBinding?.titleBar) {
            this?.getMiddleTitle()?.text =
                LocaleManager.getString2(TimeUnit2.recent_visitors_title).toString()
            this?.getLeftImage()?.setImageResource(DrawableRes.icon_back)
            // Unlike the back listener, this button pops to root whenever the page is not from
            // live, without checking the background state.
            this?.getLeftImage()?.setOnClickListener {
                if (fromPage == FROM_PAGE_LIVE) {
                    EventBusHelper.post2(ConversationEvent(1))
                } else {
                    NavigationManager.popToRoot()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
            // fromPage is read once, during setup, so a later change does not update the
            // background.
            if (fromPage == FROM_PAGE_LIVE) {
                this?.setBackgroundRes(DrawableRes.bg_title_bar_live)
            }
            this?.applyTopInsetMargin()
        }
    }

    override fun onResume() {
        super.onResume()
        // Logs a page view with the login state on every resume, including on return from another
        // screen.
        EventTracker.trackPageView("visitors", AuthManager.isLoggedIn())
    }

}
