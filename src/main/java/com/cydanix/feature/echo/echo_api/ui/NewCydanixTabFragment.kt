/*
 * Hosts a paged set of room-list tabs under a top bar with a charm-rank preview, a horizontal
 * game-entry list, a country filter and create-room entries. onCreateView inflates the binding
 * once and wires views, while onResume runs on every return: it requests tab and country data
 * (skipped once mTabItems is filled), starts the rank and pre-heat loads, reloads page 1 of the
 * charm rank and the game entries, and registers the listener. Each tab's RoomListInnerFragment is
 * reached through mTabLayoutManager by index, and mCurrentPosition tracks the selected page so
 * refresh, load-more and RefreshEvent reach only the visible list. EventBus delivery spans
 * onCreate to onDestroy, and instanceWF holds a weak reference to the live instance for outside
 * callers.
 */
package com.cydanix.feature.echo.echo_api.ui

import app.message.event.MsgIndexEvent
import app.message.event.PlaceholderEvent
import app.message.event.SignalEvent
import echo.youngmatch.YoungUserMatchViewModel
import app.queue.ThreadUtils
import preheat.PreHeatApi
import app.client.NetworkManager
import screen.ScreenUtils
import app.event.EventBusHelper
import app.event.FlowEventBus
import chat.event.RefreshEvent
import event2.TaggedEvent
import app.gameentry2.GameEntryHandler
import app.gift8.GiftResourceUtil
import echo.DrawableIds
import app.config2.ConfigManager
import lantetec.repository.LanteTecConfigRepository
import app.storage.mmkv.StorageManager
import app.auth5.AuthManager
import app.analytics3.AnalyticsSdk
import analytics3.AnalyticsTracker
import stats.EventTracker
import app.router2.Router
import app.log2.LogFacade
import game2.DiscoverGameRepository
import app.image2.ImageLoader
import api.RoomApi
import com.com.velneto.game_entry.bean.TopEnterBean
import com.cydanix.DangerousFuncChecker
import com.cydanix.DangerousFuncListener
import app.util5.dpToPx
import com.cydanix.invisible
import com.cydanix.visible
import com.cydanix.feature.common.bean.bean.ad.AdInfo
import com.cydanix.feature.common.bean.bean.liveroom.CountryOptionBean
import com.cydanix.feature.common.bean.bean.liveroom.RoomTabItem
import com.cydanix.feature.common.bean.bean.preheat.PreHeatActivityBean
import com.cydanix.feature.echo.echo_api.adapter.GameListAdapter
import com.cydanix.feature.echo.echo_api.databinding.EchoFragmentTabCydanixNewBinding
import com.cydanix.feature.echo.echo_api.other.tablayout.TabLayoutManager
import com.cydanix.feature.echo.echo_api.view.FamilyRoomCreateGuideOverlayView
import com.alrivio.base.network.utils.NetPageUtil
import com.alrivio.core.common.api.request
import com.alrivio.core.common.kotlin_ext.applyTopInsetMargin
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.alrivio.core.uikit.view.UiKitGuideOverlayView
import com.alrivio.feature.config.bean.AppConfiguration
import com.fennevik.rank_list.bean.RankListCharmBean
import com.fennevik.rank_list.viewmodel.RankListViewModel
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.lang.ref.WeakReference

class NewCydanixTabFragment : BaseImmersiveFragment() {

    val TAG = "NewCydanixTabFragment"
    /**
     * The binding is kept after onDestroyView, and onCreateView reuses it, so initView, the
     * background load and subscribeData run once per fragment instance rather than once per view.
     */
    internal var mBinding: EchoFragmentTabCydanixNewBinding? = null
    internal val service = YoungUserMatchViewModel()
    private var mTabLayoutManager: TabLayoutManager? = null
    /**
     * Updated by the page-selected listener set in initTabView and read by the refresh, load-more
     * and RefreshEvent paths, so they all act on the visible tab only.
     */
    var mCurrentPosition: Int = 0
    internal var mOverlayGuideView: UiKitGuideOverlayView? = null
    /**
     * getTabs makes no request once this is non-empty. Its indices are used as fragment positions
     * in mTabLayoutManager when banners and pre-heat activities are handed out, so its order must
     * match the order in which tabs were added.
     */
    var mTabItems = ArrayList<RoomTabItem>()
    internal val gameEntryComponent = GameEntryHandler()
    private var gameAdapter: GameListAdapter? = null// 游戏列表adapter
    private val mRankListViewModel: RankListViewModel by viewModels()

    // 危险功能开关变化时显示/隐藏最近玩过入口
    private val dangerousFuncListener = object : DangerousFuncListener {
        override fun onNotReviewingChanged(opened: Boolean) {
            // invisible() rather than gone keeps the entry's layout space, so the top bar does not
            // shift when the switch flips.
            if (opened) {
                mBinding?.ivRecentPlay?.visible()
            } else {
                mBinding?.ivRecentPlay?.invisible()
            }
            // Its word shows exactly when the button does.
            mBinding?.root?.findViewById<View>(com.cydanix.R.id.recentPlayWord)?.visibility = mBinding?.ivRecentPlay?.visibility ?: View.INVISIBLE
        }
    }
    internal val countryList: MutableList<CountryOptionBean> = ArrayList()

    private fun checkIsNoDisturb(action: () -> Unit) {
        // With no-disturb on, the action waits for the user to confirm turning it off.
        service.checkNoDisturb(ConfirmDialogLambda(action, this))
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshRoomList(event: RefreshEvent) {
        // Only the current page is refreshed. A page that is not a RoomListInnerFragment, or a
        // missing tab manager, makes this a no-op.
        val fragment =
            mTabLayoutManager?.getFragment(mCurrentPosition) as? RoomListInnerFragment
        fragment?.refreshData()
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeToIndexTab(event: MsgIndexEvent?) {
        // A null event selects index 0. With 2 tabs, index 3 falls back to page 0, index 1 is used
        // as is, and with no tabs nothing changes.
        val index = event?.index ?: 0
        mBinding?.let { binding ->
            val tabListCount = mTabLayoutManager?.count ?: 0
            if (tabListCount > index) {
                binding.viewPager.setCurrentItem(index)
            } else if (tabListCount > 0) {
                binding.viewPager.setCurrentItem(0)
            }
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveLivingRoomChange(event: TaggedEvent?) {
        event?.let {
            // A tag-4 event is re-posted as tag 1, the same event initTabView posts after it
            // builds the top tabs.
            if (it.tag == 4) {
                EventBusHelper.post2(TaggedEvent(1))
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDisableScrollEvent(event: PlaceholderEvent?) {
        LogFacade.debug(TAG, "onDisableScrollEvent::DisableParentScrollEvent::$event")
        // Swipe paging is turned off, and no code in this class turns it back on.
        mBinding?.viewPager?.setPagingEnabled(false)
    }
    private fun initListeners() {
        mBinding?.ivTabMore?.setOnClickListener {// tab标签点击展开 选择栏目
            Router.route("/room/tab/select").navigate()
        }
        // The no-double-click wrapper drops rapid repeat taps, and the route opens only after the
        // no-disturb check lets the action through.
        mBinding?.createRoomEntry?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                checkIsNoDisturb(action = {
                    Router.route("/room/choose/type").navigate()
                })
            }
        })
        mBinding?.ivFamilyRoom?.setOnClickListener {// 建房按钮, 新样式
            Router.route("/family/create/room").navigate()
        }
        mBinding?.ivRecentPlay?.setOnClickListener {// 跳转到最近玩过
            Router.route("/room/last_room_play_list").navigate()
        }

    }
    private fun initView() {
        // With no context, nothing is wired. Because initView is only called when the binding is
        // first inflated, it is not retried for that binding.
        val context = context ?: return

        initListeners()
        mBinding?.let { binding ->
            binding.clTopBar.applyTopInsetMargin()
            // Pull-to-refresh reloads the visible tab, emits the banner signal, re-requests
            // banners through loadRankList and reloads pre-heat activities. Load-more only extends
            // the visible tab's list.
            binding.refreshView.setListener(
                {
                    val currentFragment =
                        mTabLayoutManager?.getFragment(mCurrentPosition) as? RoomListInnerFragment
                    currentFragment?.refreshData()
                    // reload inBottom data
                    refreshBottomData()
                    loadRankList()
                    loadPreHeatActivityList()
                },
                {
                    val currentFragment =
                        mTabLayoutManager?.getFragment(mCurrentPosition) as? RoomListInnerFragment
                    currentFragment?.loadMoreData()
                }
            )

            // 初始化游戏列表
            binding.rvGameList.layoutManager =
                LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false)
            gameAdapter = GameListAdapter()
            binding.rvGameList.adapter = gameAdapter

            // The country filter shows only when showCountOption is exactly true. A missing config
            // or a null flag hides it.
            if (ConfigManager.getActiveConfigPref().get()?.funcCfg?.showCountOption == true) {
                binding.llCountryOptions.visible()
                // After a country is chosen, a RefreshEvent reloads only the visible tab.
                binding.llCountryOptions.setOnNoDoubleClickListener(
                    onClick = CountryPopupClickHandler(context, this@NewCydanixTabFragment, binding)
                )// 选择国家筛选房间
            } else {
                binding.llCountryOptions.invisible()
            }
        }
    }
    private fun getTabs() {
        // Failures and errors are swallowed without setting mTabItems, so the next onResume simply
        // tries again.
        if (mTabItems.isNotEmpty()) return

        // 获取房间列表 国家筛选数据
        val bufferKey = "key_room_list_country_options"
        // The stored country selection, possibly null, is sent as the filter so the list matches
        // the user's last choice.
        val buffToString = StorageManager.getFallbackStorage().getString(bufferKey)
        val service = NetworkManager.createService(
            RoomApi::class.java
        )
        val mediaResolution = service.getPublicLiveRoomList(0, 1, true, buffToString, 0)
        // A null call object skips the request entirely.
        mediaResolution?.request {
            // The handler gets the stored selection with null turned into an empty string.
            onSuccess(CountryListResponseHandler(this@NewCydanixTabFragment, buffToString.orEmpty()))
            onError { _, _ -> }
            onFailure { _, _ -> }
        }

    }
    internal fun initTabView(tabs: List<RoomTabItem>) {
        // A fragment that has detached builds no tabs, because creating child fragments and
        // reading context would fail.
        if (!isAdded) return

        // A missing config falls back to true, which builds one RoomListInnerFragment per item.
        // When it is false no titles or fragments are added, the tab manager is set up empty, and
        // the create-room entry is shown in place of the tab-more button.
        val newSwitchState =
            ConfigManager.getModuleConfig().get()?.room_scene_tag_tabs?.new_switch2 ?: true
        mTabLayoutManager = TabLayoutManager(context)
        if (newSwitchState) {// 显示 顶部
            for (item in tabs) {
                mTabLayoutManager?.addTitle(item.name)// 标题
                val newInstance = RoomListInnerFragment.newInstance(item.mode)
                // Each child shares the parent's refresh view, so one pull gesture serves
                // whichever tab is showing.
                newInstance.setRefreshView(mBinding?.refreshView)
                mTabLayoutManager?.addFragment(newInstance)
            }
            mBinding?.ivTabMore?.visibility = View.VISIBLE// 显示顶部大tab切换
            mBinding?.createRoomEntry?.visibility = View.GONE// 建房按钮
            EventBusHelper.post2(TaggedEvent(1))
        } else {
            mBinding?.ivTabMore?.visibility = View.GONE
            mBinding?.createRoomEntry?.visibility = View.VISIBLE
        }

        // Switching pages both records the new position and refreshes that tab, so a page always
        // reloads when it is selected.
        mTabLayoutManager?.setInitFragmentListener(object : TabLayoutManager.PageSelectedListener {
            override fun onPageSelected(index: Int) {
                mCurrentPosition = index
                val fragmentImpl = mTabLayoutManager?.getFragment(index) as? RoomListInnerFragment
                fragmentImpl?.refreshData()
            }
        })
        mTabLayoutManager?.setOffscreenPageLimit(2)
        mTabLayoutManager?.selectItem(0)// 首页显示
        mTabLayoutManager?.setTabMode("scale")// 放大模式
        mTabLayoutManager?.setTabMarginWidth(0)
        mTabLayoutManager?.setDefaultTextColor("#99000000")// 非选中颜色
        mTabLayoutManager?.setSelectedTextColor("#B241FF")// 选中颜色
        mTabLayoutManager?.setTabSize(16f, 16f)
        // All styling, the listener and the initial selection are set before setup binds the
        // manager to the pager and tab layout.
        mTabLayoutManager?.setup(this.childFragmentManager, mBinding?.viewPager, mBinding?.tabLayout)
        // Posted so the alignment is applied after the tab layout has laid out its tabs.
        mBinding?.tabLayout?.post {
            mBinding?.tabLayout?.setTabTextAlignStart()
        }
    }


    /**
     * 刷新 banner 区域。
     */
    private fun refreshBottomData() {
        FlowEventBus.tryEmit(SignalEvent())// 发送信号
    }
   /**
    * This runs once per fragment instance. A skin without a room-tab page background (or out of
    * its valid period) leaves the current background in place.
    */
   private fun subscribeData() {
        // This uses the fragment's lifecycleScope, not the view's, so collection continues across
        // view recreation until onDestroy, matching the reused binding.
        lifecycleScope.launchSafe {
            LanteTecConfigRepository.countrySkinItemFlow
                .collect(SkinBackgroundCollector<Unit>(this@NewCydanixTabFragment))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, so events can arrive while no view
        // exists. The handlers guard against that by null-checking mBinding and the tab manager.
        EventBusHelper.register2(this)
        NetPageUtil.bindPageLifecycle(this, "main_cydanix_page")
        // With several instances, the one created last is referenced, and destroying any instance
        // clears the reference.
        instanceWF = WeakReference(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = EchoFragmentTabCydanixNewBinding.inflate(inflater, container, false)
            ImageLoader.loadBackgroundWithDefaults(mBinding?.clCharmRank, DrawableIds.charmRankBackground, dpToPx(336), dpToPx(99))
            initView()
            subscribeData()
        }
        // Runs on every view creation because the observer is tied to viewLifecycleOwner and is
        // removed with each view.
        observeData()
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any Throwable from the guide is caught and printed, so a failed guide never cancels the
        // surrounding scope.
        lifecycleScope.launchSafe {
            try {
                showMyRoomGuideOnce()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setLightStatus(true)
        getTabs()// 获取房间列表筛选数据
        // Both child launches start together under one parent and run in parallel.
        lifecycleScope.launchSafe {
            launchSafe {
                RankListLoadCoroutine(this@NewCydanixTabFragment)
            }
            launchSafe {
                PreHeatListLoadCoroutine(this@NewCydanixTabFragment)
            }
        }
        EventTracker.trackPageView("wp_tab_new", AuthManager.isLoggedIn())// 访问一次埋点
        // The result arrives through the observer set up in observeData, not as a return value.
        mRankListViewModel.loadCharmRankList(
            1,
            true
        )// 只加载第1页数据
        // Added on every resume and removed only in onDestroy.
        DangerousFuncChecker.addListener(
            dangerousFuncListener,
            "TogetherPlayTab"
        )
        refreshGameData()// 获取游戏列表加载数据
        AnalyticsSdk.findPlugin(AnalyticsTracker::class.java)
            ?.trackScreen("com.cydanix.MainActivity|com.cydanix.feature.echo.echo_api.ui.RoomListInnerFragment")

        // 检测是否已有房间，弹出提示tip
        Router.route("/check/can/create/room/show/tip").navigate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The overlay is attached to the activity's content view, not this fragment's view, so it
        // is dismissed explicitly here.
        mOverlayGuideView?.dismiss()
    }

    override fun onDestroy() {
        EventBusHelper.unregister2(this)
        // Unregistration happens before super.onDestroy, and the weak reference is cleared last.
        DangerousFuncChecker.removeListener(dangerousFuncListener)
        super.onDestroy()
        instanceWF = null
    }

    // 首次展示建房引导
    private fun showMyRoomGuideOnce() {
        // The guide appears only when neither the per-user flag nor the global flag is set.
        // Tapping the indicator sets only the per-user flag, so another account on the device
        // still sees the guide unless the global flag is set.
        if (!StorageManager.getUserStorage(AuthManager.getUserId()).getBoolean(key, false)
            && !StorageManager.getGlobalStorage().getBoolean(key, false)
        ) {
            // The guide returns early if the activity's content view or the family-room anchor is
            // missing.
            val parent = activity?.window?.decorView?.findViewById<ViewGroup>(android.R.id.content) ?: return
            val anchor = mBinding?.ivFamilyRoom ?: return
            // Posted so the anchor has been laid out before it is highlighted. The isAdded check
            // covers a fragment that detached in the meantime.
            parent.post {
                if (!isAdded) return@post
                mOverlayGuideView = UiKitGuideOverlayView.attachTo(parent)
                mOverlayGuideView?.setDimColor(0xB2000000.toInt())
                mOverlayGuideView?.highlight(anchor, 0, ScreenUtils.dp2px(16).toFloat(), ScreenUtils.dp2px(8).toFloat())
                val context = context ?: return@post
                val indicator = FamilyRoomCreateGuideOverlayView(context)
                indicator.setOnClickListener {
                    StorageManager.getUserStorage(AuthManager.getUserId()).putBoolean(key, true)
                    mOverlayGuideView?.dismiss()
                }
                mOverlayGuideView?.addIndicator(indicator, GuideTipPositioner(indicator, context, this@NewCydanixTabFragment))
                EventTracker.trackEvent("30")
                // Taps on the highlighted area and taps outside it each get their own action, both
                // built with this fragment.
                mOverlayGuideView?.setOnAreaClickListener(
                    GuideClickDismissAction(anchor, this@NewCydanixTabFragment),
                    GuideDismissAction(this@NewCydanixTabFragment)
                )
            }
        }
    }

    private fun observeData() {// 注册送礼榜单
        mRankListViewModel.getRankLiveData().observeSticky(false, viewLifecycleOwner) { data: RankListCharmBean? ->
            ThreadUtils.runOnMainDelayed {// 绑定送礼榜单
                bindCharmRank(data)
            }
        }
    }

    /**
     * A null rankData, or missing entries, still sets the default avatar on all three seats, with
     * null avatar and frame paths. A frame path is resolved only when the entry has an svgaName.
     */
    internal fun bindCharmRank(rankData: RankListCharmBean?) {// 送礼榜单
        // Bind top3
        val top1 = rankData?.headerItem?.rank1
        val top2 = rankData?.headerItem?.rank2
        val top3 = rankData?.headerItem?.rank3

        val frame1Res = top1?.avatarFrame?.svgaName?.let {// 第一个座位的头像特效
            GiftResourceUtil.getSvgaPath(
                context,
                it
            )
        }
        mBinding?.avatarRank1?.setDefaultRes(DrawableIds.defaultAvatar)// 头像框默认背景
        mBinding?.avatarRank1?.showAvatarWithPath(
            top1?.avatar,// 头像链接
            frame1Res
        )// 第二座位
        val frame2Res = top2?.avatarFrame?.svgaName?.let {
            GiftResourceUtil.getSvgaPath(
                context,
                it
            )
        }
        mBinding?.avatarRank2?.setDefaultRes(DrawableIds.defaultAvatar)// 头像框默认背景
        mBinding?.avatarRank2?.showAvatarWithPath(
            top2?.avatar,// 头像链接
            frame2Res
        )
        // 第三座位
        val frame3Res = top3?.avatarFrame?.svgaName?.let {
            GiftResourceUtil.getSvgaPath(
                context,
                it
            )
        }
        mBinding?.avatarRank3?.setDefaultRes(DrawableIds.defaultAvatar)// 头像框默认背景
        mBinding?.avatarRank3?.showAvatarWithPath(
            top3?.avatar,// 头像链接
            frame3Res
        )

        // Set again on every bind, which replaces the previous listener rather than stacking
        // another one.
        mBinding?.clCharmRank?.setOnClickListener(CharmRankClickListener())// 送礼榜单
    }

    /**
     * This requests banners through getBanners(4) and hands the response to
     * BannerAdsResponseHandler. Errors and failures are dropped, so existing banners stay as they
     * were.
     */
    internal fun loadRankList() {// 获取房间列表banner
        val mediaResolution = NetworkManager.createService(RoomApi::class.java)
            .getBanners(4)
        mediaResolution.request {
            onSuccess(BannerAdsResponseHandler(this@NewCydanixTabFragment))
            onError { _, _ -> }
            onFailure { _, _ -> }
        }
    }

    /**
     * 将请求到的房间列表banner显示出来
     */
    internal fun showBannerInTabsList(
        ads: List<AdInfo>
    ){// 加载房间列表顶部banner
        // The same ad list goes to every tab position whose fragment is a RoomListInnerFragment.
        mTabItems.forEachIndexed {
                index, _ ->
            val currentFragment =
                mTabLayoutManager?.getFragment(index) as? RoomListInnerFragment
            currentFragment?.showBanners(ads)
        }
    }

    // 预热活动列表, 加入到tab标签列表中
    internal fun loadPreHeatActivityList() {
        // Any Throwable, including a network failure, is swallowed, so tabs keep whatever pre-heat
        // content they had. A null result passes null to the tabs.
        lifecycle.coroutineScope.launchSafe {
            try {
                val result = NetworkManager
                    .createService(PreHeatApi::class.java)
                    .getTopActivities()// 预热活动
                showPreHeatActivityInTabsList(result?.activities)
            } catch (e: Throwable) {
                // ignore
            }
        }
    }

    private fun showPreHeatActivityInTabsList(
        tabs: List<PreHeatActivityBean>?,
    ) {
        mTabItems.forEachIndexed { index, item ->
            if (item.mode == 0) {
                val currentFragment = mTabLayoutManager?.getFragment(index) as? RoomListInnerFragment
                currentFragment?.showPreHeatActivity(tabs)// 显示预热活动
            }
        }
    }
    private fun refreshGameData() {
        lifecycleScope.launchSafe {
            val remoteDataSource = DiscoverGameRepository()
            val tabData = remoteDataSource.fetchGameTabs()// 获取游戏列表
            val gameEntryList = ArrayList<TopEnterBean>()
            // A null response leaves the list empty, and setting an empty list clears the
            // adapter's previous entries.
            tabData?.gameEntryList?.let {
                gameEntryList.addAll(it)
            }
            gameAdapter?.setData(gameEntryList)
            gameAdapter?.setItemClickListener(GameEntryBindAction(this@NewCydanixTabFragment))// 点击入口进入游戏
            // 如果有游戏记录保存
            val historyCount = tabData?.gameHistoryList?.size ?: 0
            // The history flag is only ever set to true here and is never cleared. It is keyed per
            // member, for example "game_history_42" for member_id 42.
            if (historyCount > 0) {
                val memberId = AuthManager.getMemberManager().getCurrentMember().member_id
                StorageManager.getFallbackStorage().putBoolean("game_history_$memberId", true)
            }
        }
    }
    companion object {

        /**
         * Holds the same string as bufferKey in getTabs, so both refer to one stored country
         * selection.
         */
        const val KEY_ROOM_LIST_COUNTRY_OPTIONS = "key_room_list_country_options"// 筛选国家存储字段

        var instanceWF: WeakReference<NewCydanixTabFragment>? = null

        /**
         * Used as the key in both the per-user and the global storage checks of
         * showMyRoomGuideOnce.
         */
        val key: String = "guide_ll_my_room_shown"

        fun guideShownKey(): String = key

        fun getInstanceRef(): WeakReference<NewCydanixTabFragment>? = instanceWF
    }
}
