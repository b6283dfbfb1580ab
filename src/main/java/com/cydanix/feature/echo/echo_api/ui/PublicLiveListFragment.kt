/*
 * Shows a paged vertical list of rooms loaded through a YoungUserMatchViewModel, and opens the
 * room behind a tapped row through the router. refreshData resets to page 1 and loadMoreData moves
 * to the next page; both call loadPlayTogether. Results come back through the two observers that
 * initView registers, and these rebuild or extend mList, the list the adapter also reads. The
 * error observer undoes a load-more page step so that the next attempt asks for the same page.
 * calVisibleItem sends exposure analytics and remembers which room ids it saw on its previous
 * pass.
 */
package com.cydanix.feature.echo.echo_api.ui

import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.callback.CallbackSlot
import app.event.EventBusHelper
import app.log2.LogFacade
import app.router2.Router
import app.text.isNullish
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.feature.common.bean.bean.liveroom.ListBean
import com.cydanix.feature.common.bean.bean.liveroom.PlayTogetherBean
import com.cydanix.feature.echo.echo_api.adapter.PublicLiveListAdapter
import com.cydanix.feature.echo.echo_api.base.BaseCommonFragment
import com.cydanix.feature.echo.echo_api.databinding.EchoFragmentPublicLiveListBinding
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.uikit.view.UiKitRefreshLayout
import echo.LayoutIds
import echo.youngmatch.YoungUserMatchViewModel
import event2.TaggedEvent
import statistics.BaseEvent

class PublicLiveListFragment : BaseCommonFragment(true) {

    /**
     * Used only by the position log in calVisibleItem.
     */
    private val TAG = "TtWallListFragment"

    private var mBinding: EchoFragmentPublicLiveListBinding? = null
    private var refreshView: UiKitRefreshLayout? = null
    private var mNeedRefreshList = false
    /**
     * Read from the arguments in onCreate; each load passes 0 while it is null.
     */
    private var cType: Int? = null
    internal val service = YoungUserMatchViewModel()
    var mListAdapter: PublicLiveListAdapter? = null
    /**
     * One-based page number: loadMoreData raises it before asking, and the error observer lowers
     * it again.
     */
    private var mPage = 1
    /**
     * The same instance is handed to the adapter, so it must be changed in place and then
     * notified, not reassigned.
     */
    var mList = ArrayList<ListBean>()
    private var isRequest = false
    private var mMsgIdHashSet = HashSet<String>()
    /**
     * Room ids seen on the previous calVisibleItem pass, with missing rows and null ids stored as
     * 0.
     */
    private var mLastSensorCardIds = java.util.HashSet<Int>()
    companion object {
        const val BUNDLE_KEY_C_TYPE = "c_type"
    }

    @SuppressLint("NotifyDataSetChanged")
    private var mPlayTogetherObserver = Observer<PlayTogetherBean> { data ->
        refreshView?.stopRefreshAndLoadMore()
        // A null list counts as no data. An empty list on a later page appends nothing.
        if (data?.list != null) {
            // Page 1 is a refresh, so the rows are replaced, and the empty view shows only when
            // this first page has no items.
            if (mPage == 1) {
                mList.clear()
                mBinding?.emptyView?.setVisibility(if ((data?.list ?: ArrayList<ListBean>()).isEmpty()) View.VISIBLE else View.GONE)
            }
            // Skips incoming rooms whose id is already listed (null ids count as 0). For example,
            // with ids 5 and 7 shown and a page returning 7 and 9, only 9 is appended.
            val idSet = java.util.HashSet<Int>()
            mList.forEach {
                idSet.add(it.id ?: 0)
            }
            data.list?.forEach { item ->
                if (!idSet.contains(item.id)) {
                    mList.add(item)
                }
            }
            mListAdapter?.notifyDataSetChanged()
        } else {
            // A missing list on a later page leaves the rows as they are and keeps the advanced
            // page number.
            if (mPage == 1) {
                mList.clear()
                mBinding?.emptyView?.setVisibility(View.VISIBLE)
                mListAdapter?.notifyDataSetChanged()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private var mErrorObserver = Observer<ApiResult> {
        // Ends the refresh or load-more spinner, so the layout is not left waiting after a
        // failure.
        refreshView?.stopRefreshAndLoadMore()
        // Rolls back the increment from loadMoreData. Page 1 is never lowered, so a failed refresh
        // still asks for page 1.
        if (mPage > 1) {
            mPage--
        }
    }

    private fun addDataObserver() {
        // Both subscriptions are bound to the fragment's lifecycle, so updates stop when it is
        // destroyed.
        service.playTogetherData.observe(this, mPlayTogetherObserver)
        service.resultLiveData?.observe(this, mErrorObserver)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun inflateRootView(container: ViewGroup?): View? {
        // The binding is inflated once and reused on later calls.
        if (null == mBinding) {
            mBinding = EchoFragmentPublicLiveListBinding.inflate(layoutInflater, container, false)
        }
        return mBinding?.root
    }

    override fun initView() {
        super.initView()
        val mContext = this.context
        // Without a context no adapter or click handling is set up, but the observers and the
        // first load below still run.
        if (mContext != null) {
            mBinding?.recyclerView?.apply {
                this.layoutManager =
                    LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)

            }
            mListAdapter = PublicLiveListAdapter(mContext, mList)
            mBinding?.recyclerView?.adapter = mListAdapter
            mListAdapter?.setListener(object : PublicLiveListAdapter.OnItemClickListener {
                override fun onItemClick(item: ListBean?) {
                    // Rows whose lock_state is true are reported as a knock instead of a direct
                    // entry.
                    val enterMethod = if (true == item?.lock_state){
                        "knock_public_room"
                    }else{
                        "enter_public_room"
                    }
                    sensorEnterRoomClick("public_tab",enterMethod,"", item?.id)
                    val request = Router.route("/live/join").addParameter(
                        "live_params",
                        LiveParamsBean().apply {
                            this.room_id = item?.id
                            this.n_type = 1
                            this.room_type = item?.room_type
                            this.enter_type = "cydanix_tab_list"
                            this.come_from = "cydanix_tab"
                        },
                    ).build()

                    (request as? CallbackSlot<Int>)?.setCallback { roomId ->
                        val data  = mList.find { item -> item.id == roomId }
                        if (null != data){
                            mList.remove(data)
                            mListAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            })
        }
        // The observers are registered before the first page is requested.
        addDataObserver()
        refreshData()


    }



    fun loadMoreData() {
        // The page is advanced before the request, and mErrorObserver reverts it if the request
        // fails.
        mPage++
        service.loadPlayTogether(cType ?: 0, mPage)
    }

    fun setRefreshView(rv: UiKitRefreshLayout?) {
        this.refreshView = rv
    }

    private fun sensorEnterRoomClick(title: String, elementContent: String,targetUserId:String, roomId: Int?){
        val analyticsApi = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        analyticsApi?.handleEvent(BaseEvent("mutual_click_template").apply {
            put("\$title",title)
            put("\$element_content",elementContent)
            // mutual_object_id is added only for a non-nullish user id, and attachment_id only for
            // a non-null room id.
            if (!targetUserId.isNullish()){
                put("mutual_object_id",targetUserId)
            }
            if (null != roomId){
                put("attachment_id", roomId)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt yields 0 when the key is absent.
            cType = it.getInt(BUNDLE_KEY_C_TYPE)
        }
    }

    override fun layoutId(): Int {
        return LayoutIds.echo_fragment_public_live_list
    }

    override fun onVisible() {
        super.onVisible()
    }

    override fun onInvisible() {
        super.onInvisible()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && mNeedRefreshList) {
            refreshData()
        }
    }

    fun refreshData() {
        // Posts TaggedEvent(0) before each reload from the first page.
        EventBusHelper.post(TaggedEvent(0))
        mPage = 1
        service.loadPlayTogether(cType ?: 0, mPage)
        mNeedRefreshList = false
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun sensorVisibleCard(listBean: ListBean?){
        val analyticsApi = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        analyticsApi?.handleEvent(
            BaseEvent("live_card_expose").apply {
                put("\$title", "public_tab")
                put("target_user_id",listBean?.ext?.leader?.id )
                put("room_id", listBean?.id ?: 0)
            }
        )
    }

    /**
     * Sends live_card_expose for each visible row whose id was not seen on the last pass, or for
     * every visible row when skipCheck is true. For example, with {3,4} seen before and ids 4,5,6
     * visible now, events go out for 5 and 6, and the set becomes {4,5,6}.
     */
    fun calVisibleItem(skipCheck: Boolean) {
        val linearLayoutManager = mBinding?.recyclerView?.layoutManager as? LinearLayoutManager
        val startPosition = linearLayoutManager?.findFirstVisibleItemPosition() ?: 0
        val endPosition = linearLayoutManager?.findLastVisibleItemPosition() ?: 0
        LogFacade.info(TAG, "startPosition $startPosition  endPosition $endPosition")
        // An empty list gives first and last positions of NO_POSITION, so getOrNull finds no row
        // and nothing is sent.
        if (startPosition <= endPosition) {
            for (i in startPosition..endPosition) {
                mList.getOrNull(i)?.let { s ->
                    if (skipCheck || !mLastSensorCardIds.contains(s?.id)) {
                        sensorVisibleCard(s)
                    }
                }
            }
        }
        //记录上一次可见的卡片
        mLastSensorCardIds.clear()
        if (startPosition <= endPosition) {
            for (i in startPosition..endPosition) {
                // Keeps the row in the set even when it is missing, recorded as id 0.
                mList.getOrNull(i).let { s ->
                    mLastSensorCardIds.add(s?.id ?: 0)
                }
            }
        }
    }
}
