/*
 * Shows friends' latest states as swipeable pages with a position indicator, starting at
 * mPosition. If no list was assigned before the view is built, it fetches one through MomentApi,
 * stores it in mFriendStates and builds the pager from it; otherwise it uses the assigned list.
 * The indicator reads mFriendStates, so the list must be stored before initViewWithData runs.
 */
package com.alrivio.business.moment.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsApi
import api.MomentApi
import androidx.viewpager2.widget.ViewPager2
import app.auth5.AuthManager
import com.alrivio.business.moment.databinding.FragmentFriendStateDetailBinding
import com.alrivio.business.moment.ui.adapter.FriendStateDetailAdapter
import com.alrivio.business.moment.view.FriendStateTransformer
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.feature.moment.common.bean.FriendState
import app.log2.LogFacade
import app.navigation2.NavigationManager
import app.client.NetworkManager
import app.router2.Router
import app.analytics3.AnalyticsSdk
import statistics.BaseEvent

class FriendStateDetailFragment: BaseFragment() {
    private val TAG = FriendStateDetailFragment::class.java.simpleName

    var mBinding: FragmentFriendStateDetailBinding? = null

    var mFriendStates: List<FriendState>? = null

    var mPosition: Int = 0

    private var mCurrentMember: Member? = null

    private var mCancelRequest: (() -> Unit)? = null

    /**
     * The callback runs only when both the HTTP response and the body's isSuccess flag report
     * success. The filter drops an entry only if it is the signed-in member's and has no
     * current_state, so every other entry stays.
     */
    private fun apiGetFriendsState(callback: (List<FriendState>?) -> Unit) {
        val disposable = NetworkManager.createService(MomentApi::class.java).getLatestFriendStates().subscribe { response ->
            if (response.isSuccessful) {
                if(response?.body()?.isSuccess == true){
                    val result = response?.body()?.data
                    // Skip the current member's own entry when it has no state
                    val filterData = result?.filter { !(it.uid == mCurrentMember?.id && it.current_state == null) }
                    callback(filterData)
                }
            }
        }
        // Kept so onDestroy can dispose the subscription and the callback no longer reaches the
        // view.
        mCancelRequest = { disposable.dispose() }
    }

    private fun initView() {
        // Null means nothing was assigned, so the list is fetched; an assigned empty list is shown
        // as is.
        if (mFriendStates == null) {
            apiGetFriendsState {
                mFriendStates = it
                initViewWithData(it)
            }
        }else{
            initViewWithData(mFriendStates)
        }
    }

    private fun initViewWithData(friendStates: List<FriendState>?) {
        mBinding?.backButton?.setOnClickListener {
            NavigationManager.popToRoot()
        }
        mBinding?.pager?.adapter = FriendStateDetailAdapter(friendStates,"status_detail")
        mBinding?.pager?.setCurrentItem(mPosition)

        mBinding?.pager?.setPageTransformer(FriendStateTransformer())

        // Sets the indicator for the starting page; the callback below handles later swipes.
        notifyIndicator(mPosition)
        mBinding?.pager?.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                LogFacade.info(TAG, "onPageSelected: position$position")
                notifyIndicator(position)
            }
        })
    }

    private fun notifyIndicator(pos: Int) {
        // With 0 or 1 entries the indicator is hidden but keeps its space; e.g. 3 entries on page
        // 2 calls changePosition(3, 2).
        val total = mFriendStates?.size ?: 0
        if (total <= 1) {
            mBinding?.indicator?.visibility = View.INVISIBLE
        } else {
            mBinding?.indicator?.visibility = View.VISIBLE
            mBinding?.indicator?.changePosition(total, pos)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onCreateView, so values it assigns to mFriendStates and mPosition are in
        // place when initView reads them.
        Router.inject(this)
        mCurrentMember = AuthManager.getMemberManager().currentMember
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept, so the fetch and callback registration in initView happen once per
        // fragment instance.
        if (mBinding == null) {
            mBinding = FragmentFriendStateDetailBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onResume() {
        super.onResume()
        (AnalyticsSdk.findPlugin(AnalyticsApi::class.java) as AnalyticsApi?)?.handleEvent(BaseEvent("wp_page_view").put("\$title","status_detail"))
    }

    override fun onDestroy() {
        mCancelRequest?.invoke()
        mCancelRequest = null
        super.onDestroy()
    }
}
