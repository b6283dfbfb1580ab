/*
 * Shows a tabbed list of public rooms, a horizontal strip of game shortcuts and a bottom "call
 * together" area that switches between a one-entry bar and an expanded list. The tabs come from
 * the room-list endpoint, or from an instance or companion cache, and each tab gets its own
 * RoomListInnerFragment inside a ViewPager. A horizontal tab RecyclerView stays in step with that
 * pager, and mCurrentFragment tracks the visible page so pull-to-refresh and load-more reach it.
 * The binding is inflated once and reused, so initView runs only on that first inflation, while
 * onResume builds the tabs if needed and reloads the bottom area. Shortcuts and bar entries either
 * fetch a room or build a LiveParamsBean, then route to the live room screen.
 */
package com.cydanix.feature.echo.echo_api.ui

import analytics.AnalyticsApi
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.analytics3.AnalyticsSdk
import app.auth5.AuthManager
import app.client.NetworkManager
import app.event.EventBusHelper
import app.event.FlagEvent
import app.event.ShowEvent
import events.TabSelectEvent as TabChangeEvent
import app.locale2.LocaleManager
import app.router2.Router
import app.text.isNullish
import com.cydanix.feature.common.bean.bean.liveroom.FindGameRoomResult
import com.cydanix.feature.common.bean.bean.liveroom.PublicLiveRoomListBean
import com.cydanix.feature.common.bean.bean.liveroom.RoomTabItem
import com.cydanix.feature.common.bean.bean.liveroom.TopEnterBean
import com.cydanix.feature.echo.echo_api.adapter.CallTogetherListAdapter
import com.cydanix.feature.echo.echo_api.adapter.TogetherPlayTabAdapter
import com.cydanix.feature.echo.echo_api.adapter.TopEnterAdapter
import com.cydanix.feature.echo.echo_api.bean.CallTogetherInfoBean
import com.cydanix.feature.echo.echo_api.bean.CallTogetherListWrapper
import com.cydanix.feature.echo.echo_api.bean.GameTabsWrapper
import com.cydanix.feature.echo.echo_api.databinding.EchoFragmentTogetherPlayBinding
import com.alrivio.core.common.adapter.SimplePagerAdapter
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment
import echo.StringIds
import echo.youngmatch.YoungUserMatchViewModel
import analytics2.AnalyticsTracker as EventTracker
import statistics.BaseEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import api.RoomApi

class TogetherPlayFragment : BaseFragment(true) {
    private val TAG = "TogetherPlayFragment"

    /**
     * True while the bottom area shows the full panel rather than the one-entry bar; it also picks
     * the "list" or "bar" request mode in refreshBottomData, and onResume resets it to false.
     */
    private var mIsExpand = false
    internal val service = YoungUserMatchViewModel()
    /**
     * Page now shown in the pager, which receives refresh and load-more calls; it stays null until
     * initTabs has built the pages.
     */
    internal var mCurrentFragment: RoomListInnerFragment? = null
    private var selfMemberInfo: Member? = null
    /**
     * Tabs already loaded by this instance; while it is non-empty, getTabs hands it back without a
     * request.
     */
    var mTabItems: ArrayList<RoomTabItem> = ArrayList()
    internal val mFragments = ArrayList<RoomListInnerFragment>()
    /**
     * Last list from refreshBottomData, redrawn on resume and on collapse without waiting for a
     * new request.
     */
    internal var mCallTogetherList: List<CallTogetherInfoBean>? = null

    companion object {
        /**
         * Kept in the companion so it is shared by every instance; it holds the time of the last
         * successful tab load, which the error path in getTabs compares against a one-minute
         * window before reusing mSavedTabItems.
         */
        private var mSavedTimestamp: Long = 0
        private val mSavedTabItems: ArrayList<RoomTabItem> = ArrayList()

        fun getSavedTimestamp(): Long {
            return mSavedTimestamp
        }

        fun getSavedTabItems(): ArrayList<RoomTabItem> {
            return mSavedTabItems
        }

        fun setSavedTimestamp(value: Long) {
            mSavedTimestamp = value
        }
    }

    /**
     * Not cleared in onDestroyView, so a recreated view reuses this same tree with its listeners
     * and adapters already attached.
     */
    internal var mBinding: EchoFragmentTogetherPlayBinding? = null
    private var isFirstVisible = true

    /**
     * Maps game_ty values to the enter_type sent by findGameRoom; any value not in the map falls
     * back to "quick_enter" there.
     */
    internal val mEnterMap by lazy {
        mapOf(
            -4 to "wangzhe_icon", -3 to "peace_icon", -2 to "listen_icon", -1 to "sing_icon",
            1 to "cat_icon",
            2 to "umo_icon",
            3 to "wodi_icon",
            4 to "xiaoxiaole_icon",
            5 to "wolf_icon",
            6 to "billiard_icon",
            7 to "shopping_icon",
            9 to "five_game",
            10 to "fly_game"
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating and wiring only when no binding exists keeps listeners and header requests
        // from being set up twice when the view is recreated.
        if (mBinding == null) {
            mBinding = EchoFragmentTogetherPlayBinding.inflate(inflater, container, false)
            initView()
        }
        // The tag is the fragment_type argument, or null when the fragment has no arguments.
        mBinding?.root?.tag = arguments?.getInt("fragment_type")
        return mBinding?.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans onCreate to onDestroy, so events can arrive while no view exists; the
        // handlers use mBinding? and do nothing before inflation.
        EventBusHelper.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onResume() {
        super.onResume()
        setLightStatus(true)
        // Both a null and a false result hide the loading view; only an explicit true keeps it
        // showing.
        if (Router.query("/is/joining") != true) {
            mBinding?.loadingView?.hide()
        }

        // Tabs are built here rather than in initView, and the adapter check stops a rebuild on
        // later resumes while still retrying if an earlier load left no adapter.
        if (mBinding?.tabLayout?.tabRecycler != null && mBinding?.tabLayout?.tabRecycler?.adapter == null) {
            initTabs()
        }

        // Each resume collapses the bottom area, draws the cached list as a bar at once, then
        // requests fresh bar data.
        mIsExpand = false
        bindBottomData(mCallTogetherList)
        refreshBottomData()

        isFirstVisible = false
    }

    fun autoRefreshCurrentPage() {
        mBinding?.refreshLayout?.autoRefresh()
    }

    /**
     * Reloads the visible page directly, without going through the refresh layout.
     */
    fun refreshCurrentPage() {
        mCurrentFragment?.refreshData()
    }

    private fun initView() {
        initListeners()
        initData()
        initHeaderLogo()
    }

    private fun initListeners() {
        // The first callback refreshes the visible page and the bottom area, and the second loads
        // more on the visible page only.
        mBinding?.refreshLayout?.setListener({
            mCurrentFragment?.refreshData()
            refreshBottomData()
        }, {
            mCurrentFragment?.loadMoreData()
        })

        mBinding?.collapseButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Collapsing redraws from the cached list without a request, while expanding
                // requests the "list" form first.
                mIsExpand = false
                bindBottomData(mCallTogetherList)
            }
        })

        mBinding?.expandBar?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                mIsExpand = true
                refreshBottomData()
            }
        })
    }

    private fun initData() {
        Router.route("/live/member/update_relation").build()
        // Snapshot taken once, at first inflation.
        selfMemberInfo = AuthManager.getMemberManager().currentMember
    }

    private fun initTabs() {
        // The callback runs synchronously when mTabItems is cached, otherwise later from the
        // network response.
        getTabs { tabItems ->
            mBinding?.tabLayout?.tabRecycler?.let { recycler ->
                if (!isAdded) return@getTabs
                if (tabItems.isEmpty()) return@getTabs
                // Select the first tab when the server marked none as selected
                tabItems.firstOrNull { it.tab_selected } ?: tabItems.firstOrNull()?.apply {
                    tab_selected = true
                }
                val context = context ?: return@getTabs
                mBinding?.tabLayout?.tabRecycler?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

                // Pager positions and tab positions are used interchangeably, so mFragments must
                // match tabItems index for index and must not keep pages from an earlier build.
                mFragments.clear()

                tabItems.forEach { item ->
                    RoomListInnerFragment.newInstance(item.mode, 0).also {
                        // Every page drives the one parent refresh layout.
                        it.setRefreshView(mBinding?.refreshLayout)
                        mFragments.add(it)
                    }

                    setDefaultIcon(item)
                }

                // coerceAtLeast(0) turns a -1 from indexOfFirst into the first page, so the index
                // always points into mFragments for a non-empty list.
                val selectedIndex = tabItems.indexOfFirst { it.tab_selected }.coerceAtLeast(0)
                // Assigned here so it is correct even if setting the pager's current item below
                // fires no page-selected callback.
                mCurrentFragment = mFragments[selectedIndex]

                val tabAdapter = TogetherPlayTabAdapter(context, tabItems)
                mBinding?.tabLayout?.tabRecycler?.adapter = tabAdapter
                // A tab click only moves the pager; onPageSelected then updates the tab highlight
                // and mCurrentFragment, so clicks and swipes pass through the same path.
                tabAdapter.setTabSelectListener { index, _ ->
                    mBinding?.tabLayout?.tabPager?.currentItem = index
                }

                mBinding?.tabLayout?.tabPager?.adapter = SimplePagerAdapter(childFragmentManager, mFragments)
                mBinding?.tabLayout?.tabPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(p0: Int) {}

                    override fun onPageScrolled(p0: Int, p1: Float, p2: Int) { }

                    override fun onPageSelected(position: Int) {
                        tabAdapter.selectTab(position)
                        mCurrentFragment = mFragments[position]
                    }
                })
                mBinding?.tabLayout?.tabPager?.currentItem = selectedIndex
            }
        }
    }

    /**
     * Uses only room_tabs from the first page of the public room list; a successful response with
     * null room_tabs never calls back.
     */
    private fun getTabs(callback: (List<RoomTabItem>) -> Unit) {
        if (mTabItems.isNotEmpty()) {
            callback(mTabItems)
            return
        }

        val request = NetworkManager.createService(RoomApi::class.java).getPublicLiveRoomList(
            0,
            1,
            false,
            "",
            0
        )
        if (request != null) {
            enqueueApi<PublicLiveRoomListBean>(request) {
                onSuccess { _, data ->
                    data?.room_tabs?.let {
                        // The shared cache is replaced and timestamped before the callback, so
                        // other instances can fall back to these tabs on error.
                        getSavedTabItems().clear()
                        getSavedTabItems().addAll(it)
                        setSavedTimestamp(System.currentTimeMillis())
                        callback(it)
                        mTabItems = it
                    }
                }
                onError { _, _: ApiResult? ->
                    // Fall back to the cached tabs if they are at most one minute old
                    if (System.currentTimeMillis() - getSavedTimestamp() > 1000 * 60 * 1) {
                        getSavedTabItems().clear()
                    } else {
                        mTabItems.addAll(getSavedTabItems())
                        callback(mTabItems)
                    }
                }
                // Transport failures leave the tabs unbuilt until a later onResume tries again.
                onFailure { _, _: Throwable ->

                }
            }
        }
    }

    private fun initHeaderLogo() {
        // The context is read once, at inflation, and captured for the adapter built when the
        // response arrives.
        val context = context ?: return
        getGameTabs { gameTopEnterList ->
            if (!gameTopEnterList.isNullOrEmpty()) {
                val adapter = TopEnterAdapter(context, gameTopEnterList.toMutableList())
                mBinding?.tabLayout?.topEnterRecycler?.apply {
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    this.adapter = adapter
                }
                adapter.setItemClickListener {
                    // Entries with game_ty 23 open voice matching; every other entry asks the
                    // server for a room of that game type.
                    if (it.game_ty == 23) {
                        findCp()
                    } else {
                        findGameRoom(it.game_ty)
                    }
                }
            }
        }
    }

    private fun getGameTabs(callBack: (List<TopEnterBean>?) -> Unit) {
        val request = NetworkManager.createService(RoomApi::class.java).getGameTabs()
        enqueueApi<GameTabsWrapper>(request) {
            onSuccess { _, wrapper ->
                callBack(wrapper?.game_entry_list?.filter { it.game_ty != -100 })
            }
            onError { _, _: ApiResult? ->

            }
            onFailure { _, _: Throwable ->

            }
        }
    }

    private fun findCp() {
        // The click is reported to two analytics channels before routing to voice matching.
        val event = BaseEvent("app_click").put("\$title", "wp_tab_new").put("\$element_content", "find_cp")
        AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.handleEvent(event)
        EventTracker.track("public_tab", "ActivityTryst2CP")

        Router.route("/start/voice/match").addParameter("event_source", "game_find_cp").build()

    }

    /**
     * Covers three states: a null or empty list hides both views, the expanded state shows every
     * entry in a list, and the collapsed state shows only the first entry in the bar.
     */
    private fun bindBottomData(dataList: List<CallTogetherInfoBean>?) {
        if (dataList?.isNotEmpty() == true) {
            if (mIsExpand) {
                mBinding?.expandBar?.isVisible = false
                mBinding?.expandedPanel?.isVisible = true

                // The adapter is null when the fragment has no context, but the layout manager is
                // still set.
                val adapter = context?.let { CallTogetherListAdapter(it, dataList) }
                mBinding?.callTogetherRecycler?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                mBinding?.callTogetherRecycler?.adapter = adapter
                adapter?.setListener {
                    this@TogetherPlayFragment.joinCallTogether(it)
                }
            } else {
                mBinding?.expandBar?.isVisible = true
                mBinding?.expandedPanel?.isVisible = false

                val data = dataList.firstOrNull()

                // Example: game_name "X", tag_string "Y", cur_count 3 and full_limit 5 give
                // "【X】Y（3/5）", and a missing count shows as 0.
                mBinding?.barText?.text = "【${data?.game_name}】${data?.tag_string}（${data?.cur_count
                    ?: 0}/${data?.full_limit ?: 0}）"
                // The listener is replaced on each bind, so it always joins the entry now shown in
                // the bar.
                mBinding?.joinButton?.setOnClickListener(object : NoDoubleClickListener() {
                    override fun onNoDoubleClick(v: View?) {
                        data?.let { this@TogetherPlayFragment.joinCallTogether(it) }
                    }
                })
            }
        } else {
            mBinding?.expandBar?.isVisible = false
            mBinding?.expandedPanel?.isVisible = false
        }
    }

    private fun refreshBottomData() {
        // The request mode follows mIsExpand at the time of the call; with no error handler, a
        // failed request leaves the current display unchanged.
        val request = NetworkManager.createService(RoomApi::class.java)
            .getCallTogetherList(if (mIsExpand) "list" else "bar")
        enqueueApi<CallTogetherListWrapper>(request) {
            onSuccess { _, wrapper ->
                mCallTogetherList = wrapper?.list
                bindBottomData(wrapper?.list)
            }
        }
    }

    private fun joinCallTogether(data: CallTogetherInfoBean) {
        Router.route("/friend/live").addParameter(
            "live_params",
            LiveParamsBean().also {
                it.room_id = data.room?.id
                it.n_type = 1
                // room_type is copied only when present, so a missing value keeps the
                // LiveParamsBean default.
                if (data?.room?.room_type != null) {
                    it.room_type = data.room?.room_type
                }
                it.enter_type = "expansion_column"
            }
        ).build()
    }

    private fun toCydaNixWall() {
        Router.route("/main_box_and_card").build()
        EventTracker.track("public_tab", "CydanixWall")
    }

    private fun findGameRoom(gameTy: Int) {
        val request = NetworkManager.createService(RoomApi::class.java).findGameRoom(gameTy)
        enqueueApi<FindGameRoomResult>(request) {
            onSuccess { _, data: FindGameRoomResult? ->
                val roomId = data?.room?.id ?: return@onSuccess
                data.let {
                    Router.route("/friend/live").addParameter(
                        "live_params", LiveParamsBean().also {
                            it.room_id = data.room?.id
                            it.n_type = 1
                            // come_from is set only for room_type 50001.
                            if (data.room?.room_type != null && data.room?.room_type == 50001) {
                                it.come_from = "entry_rec"
                            }
                            // Example: gameTy 5 gives "wolf_icon", while gameTy 8, which is not in
                            // the map, gives "quick_enter".
                            it.enter_type = mEnterMap[gameTy] ?: "quick_enter"
                        }
                    ).build()
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onShowedRegisterChatGuide(event: FlagEvent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showLoadingView(event: ShowEvent) {
        // Shows the loader with localized text when the event asks for it, and hides it otherwise.
        if (event.isShow) {
            mBinding?.loadingView?.setLoadingText(LocaleManager.getString(StringIds.loadingText).toString())
            mBinding?.loadingView?.show()
        } else {
            mBinding?.loadingView?.hide()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveTabChangEvent(event: TabChangeEvent) {
        val index = event.tabIndex
        // Moving the pager also runs onPageSelected, which updates the tab highlight and
        // mCurrentFragment.
        mBinding?.tabLayout?.tabPager?.currentItem= index
    }

    /**
     * Fills in only the icons that isNullish reports as missing, and only for modes 20, 24 and 25;
     * every other mode keeps its values, so server-sent icons always take precedence.
     */
    private fun setDefaultIcon(item: RoomTabItem) {

        if (item.selected_icon.isNullish()) {
            when (item.mode) {
                20 -> {
                    item.selected_icon = "https://img.example/upload/files/202308/2023080918420487671210.png"
                }

                25 -> {
                    item.selected_icon = "https://img.example/upload/files/202308/2023080918424480112823.png"
                }

                24 -> {
                    item.selected_icon = "https://img.example/upload/files/202308/2023080918411559317714.png"
                }

                else -> {

                }
            }
        }
        if (item.unselected_icon.isNullish()) {
            when (item.mode) {
                20 -> {
                    item.unselected_icon = "https://img.example/upload/files/202308/2023080918422348119314.png"
                }

                25 -> {
                    item.unselected_icon = "https://img.example/upload/files/202308/202308091843084213476.png"
                }

                24 -> {
                    item.unselected_icon = "https://img.example/upload/files/202308/2023080918414480658746.png"
                }

                else -> {

                }
            }
        }
    }
}
