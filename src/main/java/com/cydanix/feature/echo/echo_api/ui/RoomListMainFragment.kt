/*
 * Shows a tabbed list of public rooms. The tab list is fetched once from RoomApi, and each tab
 * gets a RoomListInnerFragment kept in mFragments. A horizontal RecyclerView tab strip and a
 * ViewPager both index into that list through mCurrentPosition. One shared refresh layout passes
 * pull-to-refresh and load-more to the current page, while each resume reloads banners and the
 * rank list after short delays and pushes the rank data into the pages. EventBus subscribers
 * registered in onCreate let other code switch tabs, refresh the list or re-enable paging, and
 * they stay active until onDestroy.
 */
package com.cydanix.feature.echo.echo_api.ui

import analytics3.AnalyticsTracker
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.message.event.MsgIndexEvent
import app.message.event.PlaceholderEvent
import app.message.event.SignalEvent
import app.auth5.AuthManager
import com.fennevik.rank_list.viewmodel.RankListViewModel
import com.cydanix.DangerousFuncChecker
import com.cydanix.DangerousFuncListener
import com.cydanix.MicContainerViewUtils
import com.cydanix.feature.common.bean.bean.RankListBean
import com.cydanix.feature.common.bean.bean.ad.AdInfo
import com.cydanix.feature.common.bean.bean.ad.AdsBean
import com.cydanix.feature.common.bean.bean.liveroom.PublicLiveRoomListBean
import com.cydanix.feature.common.bean.bean.liveroom.RoomTabItem
import com.cydanix.feature.echo.echo_api.databinding.FragmentMainRoomListBinding
import com.cydanix.feature.echo.echo_api.search.SearchTabFragment
import com.cydanix.feature.echo.echo_api.view.FamilyRoomCreateGuideOverlayView
import com.alrivio.base.network.utils.NetPageUtil
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.kotlin_ext.applyTopInsetMargin
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import com.alrivio.core.uikit.view.UiKitGuideOverlayView
import com.alrivio.feature.config.bean.LanteTecConfig
import app.config2.ConfigManager
import router2.DeepLinkRouter
import app.event.EventBusHelper
import app.event.FlowEventBus
import lantetec.repository.LanteTecConfigRepository
import lantetec.isWithinValidPeriod
import app.image2.ImageLoader
import java.lang.ref.WeakReference
import kotlinx.coroutines.delay
import chat.event.RefreshEvent
import app.log2.LogFacade
import app.navigation2.NavigationManager
import app.client.NetworkManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import api.RoomApi
import app.router2.Router
import app.util5.ScreenUtils2
import app.analytics3.AnalyticsSdk
import app.storage.mmkv.StorageManager
import app.text.isNullish
import stats.EventTracker
import event2.TaggedEvent
import app.queue.ThreadUtils
import app.ui.SocialUrls

class RoomListMainFragment : BaseImmersiveFragment() {

    companion object {
        const val KEY_ROOM_LIST_COUNTRY_OPTIONS = "key_room_list_country_options"
        const val PAGE_RECOMMEND_TYPE = 1
        /**
         * Set in onCreate and cleared in onDestroy, so the companion object never holds the
         * fragment strongly.
         */
        private var instanceWF: WeakReference<RoomListMainFragment>? = null

        /**
         * Storage key for the one-time guide flag; it is read from both per-user and default
         * storage but written only to per-user storage.
         */
        val key = "guide_ll_my_room_shown"
    }
    
    val TAG = "RoomListMainFragment"
    var mBinding: FragmentMainRoomListBinding? = null
    private var mTabAdapter: RoomTabAdapter? = null
    /**
     * Pages in the same order as mTabItems; RoomPagerAdapter reads this list directly, so it may
     * only change together with a notifyDataSetChanged on the pager.
     */
    private val mFragments = ArrayList<RoomListInnerFragment>()
    private var mPagerAdapter: RoomPagerAdapter? = null
    var mTabItems = ArrayList<RoomTabItem>()
    /**
     * Selected tab index shared by the tab strip, the pager and currentFragment; as a fragment
     * field it survives view recreation.
     */
    var mCurrentPosition = 0
    var mOverlayGuideView: UiKitGuideOverlayView? = null

    private val mRankListViewModel: RankListViewModel by viewModels()

    /**
     * Only the pages already in mFragments receive the data, and a null value is passed on
     * unchanged.
     */
    fun bindRankListData(rankListData: RankListBean?) {
        mFragments.forEach {
            it.showRankListBanner(rankListData)
        }
    }

    /**
     * Returns null before tabs are loaded or when the index is past the end, which turns refresh
     * and load-more requests into no-ops.
     */
    private fun currentFragment(): RoomListInnerFragment? = mFragments.getOrNull(mCurrentPosition)

    /**
     * Shows the emptyImage entry while the checker reports the task panel as open and hides it
     * otherwise; added in onResume and removed in onDestroy.
     */
    private val dangerousFuncListener = object : DangerousFuncListener {
        override fun onTaskPanelAccessChanged(opened: Boolean) {
            if (opened) {
                mBinding?.emptyImage?.let {
                    MicContainerViewUtils.show(it)
                }
            } else {
                mBinding?.emptyImage?.let {
                    MicContainerViewUtils.hide(it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register2(this)
        NetPageUtil.bindPageLifecycle(this, "main_cydanix_page")
        instanceWF = WeakReference(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding outlives the view, so inflation, listeners and the skin collector run once
        // per fragment instance and later calls reuse the same root view.
        if (mBinding == null) {
            mBinding = FragmentMainRoomListBinding.inflate(inflater, container, false)
            initView()
            subscribeData()
        }
        // The create-activity animation restarts on every onCreateView, even when the binding is
        // reused.
        mBinding?.svgaCreateActivity?.apply {
            setmLoops(-1)
            showEffect("create_activity_enter.svga", null)
        }
        // Runs on every view creation because the observer is tied to viewLifecycleOwner, which is
        // new for each view.
        observeData()
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any exception while building the guide is printed here instead of propagating out of the
        // coroutine.
        launchSafe(lifecycleScope) {
            try {
                showMyRoomGuideOnce()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        mBinding?.svgaCreateActivity?.stopEffect()
        EventBusHelper.unregister2(this)
        DangerousFuncChecker.removeListener(dangerousFuncListener)
        super.onDestroy()
        instanceWF = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The overlay is attached to the activity content view rather than to this fragment's
        // view, so it is dismissed here or it would stay on screen.
        mOverlayGuideView?.dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDisableScrollEvent(event: PlaceholderEvent?) {
        LogFacade.debug(TAG, "onDisableScrollEvent::DisableParentScrollEvent::$event")
        // Any PlaceholderEvent, including null, turns ViewPager paging back on.
        mBinding?.viewPager?.isPagingEnabled = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshRoomList(event: RefreshEvent) {
        // Only the visible page reloads; other pages reload when they are selected, because
        // onPageSelected always refreshes.
        currentFragment()?.refreshData()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveLivingRoomChange(event: TaggedEvent?) {
        // A tag-4 event is answered with a tag-1 event on the same bus, the same event initTabView
        // posts after building pages; null events are ignored.
        if (event?.tag == 4) {
            EventBusHelper.post2(TaggedEvent(1))
        }
    }

    override fun onResume() {
        super.onResume()
        setLightStatus(true)
        // Returns early once tabs exist, so only resumes before the first successful load reach
        // the network.
        getTabs()
        // The two child jobs stagger banners at 500 ms and the rank list at 1000 ms after resume,
        // and both are cancelled with lifecycleScope.
        launchSafe(lifecycleScope) {
            launchSafe(this) {
                delay(500L)
                loadBanners()
            }
            launchSafe(this) {
                delay(1000L)
                mRankListViewModel.refreshRankList()
            }
        }
        EventTracker.trackPageView("wp_tab_new", AuthManager.isLoggedIn())
        DangerousFuncChecker.addListener(dangerousFuncListener, "TogetherPlayTab")
        AnalyticsSdk.findPlugin(AnalyticsTracker::class.java)?.trackScreen(
            "com.cydanix.MainActivity|com.cydanix.feature.echo.echo_api.ui.RoomListInnerFragment"
        )
        Router.route("/check/can/create/room/show/tip").build()
    }

    private fun observeData() {
        // Each emission is handed to ThreadUtils.runOnMainDelayed, and bindRankListData then
        // passes it to every existing page.
        mRankListViewModel.rankListData().observeSticky(false, viewLifecycleOwner) { rankListData ->
            ThreadUtils.runOnMainDelayed {
                bindRankListData(rankListData)
            }
        }
    }

    private fun getTabs() {
        // 已加载过分栏则不再请求
        if (mTabItems.isNotEmpty()) {
            return
        }
        // Only room_tabs is taken from this response; the room entries it may also carry are not
        // used here.
        val call = NetworkManager
            .createService(RoomApi::class.java)
            .getPublicLiveRoomList(0, 1, true, "", PAGE_RECOMMEND_TYPE)
        call?.enqueueApi {
            onSuccess { _, body: PublicLiveRoomListBean? ->
                val tabs = body?.room_tabs ?: return@onSuccess
                // The response can arrive after the fragment is detached, and pages are then not
                // built.
                if (!isAdded) {
                    return@onSuccess
                }
                initTabView(tabs)
            }
            onError { _, _ -> }
            onFailure { _, _ -> }
        }
    }

    private fun initListeners() {
        // closeImage opens the search screen.
        mBinding?.closeImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: android.view.View?) {
                EventTracker.trackEvent("public_tab", "search")
                NavigationManager.navigate(SearchTabFragment.createFragment())
            }
        })
        mBinding?.leftImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: android.view.View?) {
                Router.route("/check/can/create/room").build()
                EventTracker.trackEvent("31")
            }
        })
        mBinding?.emptyImage?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: android.view.View?) {
                EventTracker.trackEvent("wp_tab", "open_task_cydanix")
                // A member without a family yields an empty id, and the task URL is still built
                // and opened.
                val familyId = AuthManager.getMemberManager().memberInfo.family?.id?.toString().orEmpty()
                SocialUrls.openWebUrl(SocialUrls.getFamilyTaskUrl(familyId))
            }
        })
        mBinding?.ivRankList?.setOnNoDoubleClickListener {
            Router.route("/rank/list/main").apply {
                addParameter("rank_name", "charm")
            }.build()
        }
        mBinding?.svgaCreateActivity?.setOnNoDoubleClickListener {
            val configBean = ConfigManager.getActiveConfigPref().get()
            // Falls back to the built-in activity page when the config, its h5 section or
            // createActivityUrl is missing or isNullish.
            val activityUrl = configBean?.h5_common_cfg?.createActivityUrl.takeUnless { isNullish(it) }
                    ?: "https://h5.app.example/webview/page/social/view/activity/room_activity/index.html?showTopBar=0"
            DeepLinkRouter.open(activityUrl)
        }
    }

    private fun initView() {
        // Without a context nothing is wired, and because mBinding is already set, onCreateView
        // will not call initView again.
        if (context == null) return
        initListeners()
        mBinding?.apply {
            ivRankList.applyTopInsetMargin()
            // Pull-to-refresh reloads the current page, the bottom section, the banners and the
            // rank list; load-more goes only to the current page.
            refreshLayout.setListener(
                {
                    currentFragment()?.refreshData()
                    refreshBottomData()
                    loadBanners()
                    mRankListViewModel.refreshRankList()
                },
                {
                    currentFragment()?.loadMoreData()
                }
            )
        }
    }

    /**
     * 刷新房间列表底部
     * 使用事件总线通知
     * */
    private fun refreshBottomData() {
        FlowEventBus.tryEmit(SignalEvent())
    }

    private fun loadBanners() {
        val call = NetworkManager
                .createService(RoomApi::class.java).getBanners(4)
        call?.enqueueApi {
            onSuccess { _, body: AdsBean? ->
                body?.let {
                    // A null or empty roomAds list leaves the banner already shown instead of
                    // clearing it.
                    val adlist = ArrayList<AdInfo>()
                    adlist.addAll(it.roomAds ?: emptyList())
                    if (adlist.isNotEmpty()) {
                        showBannerInTabsList(adlist)
                    }
                }
            }
            onError { _, _ -> }
            onFailure { _, _ -> }
        }
    }

    private fun showBannerInTabsList(list: MutableList<AdInfo>) {
        //在列表中显示Banner
        mBinding?.apply {
            roomListBanner.bindData(list)
            roomListBanner.setIndicatorLayoutGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChangeToIndexTab(event: MsgIndexEvent?) {
        // A null event or index means tab 0; an index beyond the page count falls back to page 0,
        // e.g. 3 pages with index 5 → page 0, index 2 → page 2, and with no pages nothing changes.
        val index = event?.index ?: 0
        mBinding?.let {
            val fragmentNum = mFragments.size
            if (fragmentNum > index) {
                it.viewPager.currentItem = index
            } else if (fragmentNum > 0) {
                it.viewPager.currentItem = 0
            }
        }
    }

    /**
     * Rebuilds all pages from the given tabs while keeping the selection at mCurrentPosition.
     */
    internal fun initTabView(tabs: List<RoomTabItem>) {
        if (!isAdded) return
        val group = ConfigManager.getModuleConfig().get()
        // With no config the switch counts as on; when it is off, the tabs are still stored and
        // shown in the strip, but no pages are created and the search entry is hidden.
        val sceneTagEnabled = group?.room_scene_tag_tabs?.new_switch2 ?: true
        mTabItems.clear()
        mFragments.clear()
        mTabItems.addAll(tabs)
        if (sceneTagEnabled) {
            tabs.forEach { tab ->
                val fragment = RoomListInnerFragment.newInstance(tab.mode, PAGE_RECOMMEND_TYPE)
                // Every page drives the one refresh layout owned by this fragment.
                fragment.setRefreshView(mBinding?.refreshLayout)
                mFragments.add(fragment)
            }
            mBinding?.closeImage?.visibility = View.VISIBLE
            EventBusHelper.post2(TaggedEvent(1))
        } else {
            mBinding?.closeImage?.visibility = View.GONE
        }
        // The adapter and layout manager are created once; a tab click only moves the pager, which
        // then reports the selection through onPageSelected.
        if (mTabAdapter == null) {
            mTabAdapter = RoomTabAdapter { position ->
                mBinding?.viewPager?.currentItem = position
            }
            mBinding?.recyclerView?.layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            mBinding?.recyclerView?.adapter = mTabAdapter
        }
        mTabAdapter?.updateData(mTabItems, mCurrentPosition)

        if (mPagerAdapter == null) {
            // Because getItemPosition returns POSITION_NONE, a later notifyDataSetChanged makes
            // the pager drop and re-add every page after a rebuild.
            mPagerAdapter = RoomPagerAdapter(childFragmentManager)
            mBinding?.viewPager?.adapter = mPagerAdapter
            mBinding?.viewPager?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // no-op
                }

                override fun onPageSelected(position: Int) {
                    onTabSelected(position, triggerRefresh = true)
                }

                override fun onPageScrollStateChanged(state: Int) {
                    // no-op
                }
            })
        } else {
            mPagerAdapter?.notifyDataSetChanged()
        }
        // Keeps up to 3 pages alive on each side, e.g. 5 tabs → 3 and 2 tabs → 2.
        mBinding?.viewPager?.offscreenPageLimit = mFragments.size.coerceAtMost(3)
        mBinding?.viewPager?.setCurrentItem(mCurrentPosition)
        // Called directly so the current page refreshes and the strip highlights it even when
        // setCurrentItem reports no page change for an unchanged index.
        onTabSelected(mCurrentPosition, triggerRefresh = true)
    }

    private fun onTabSelected(position: Int, triggerRefresh: Boolean = false) {
        // Reselecting the same index is ignored only when triggerRefresh is false; the calls in
        // this class all pass true.
        if (position == mCurrentPosition && !triggerRefresh) return
        mCurrentPosition = position
        mTabAdapter?.selectPosition(position)
        if (triggerRefresh) {
            // The refresh runs after mCurrentPosition is updated, so currentFragment resolves to
            // the newly selected page.
            currentFragment()?.refreshData()
        }
    }

    private fun subscribeData() {
        launchSafe(lifecycleScope) {
            // The collector is started once with the binding and runs for as long as the
            // fragment's lifecycleScope.
            LanteTecConfigRepository.countrySkinItemFlow.collect { config ->
                // 不展示直接 return
                if (!config.isWithinValidPeriod() || null == mBinding) return@collect
                // 直接展示背景
                config?.skin?.tabs?.get(LanteTecConfig.Skin.SkinTabType.TAB_ROOM.value)?.pageBg?.let {
                    // Blank URLs are skipped, and an expired config only skips the update, so the
                    // last loaded background stays.
                    if (!it.isBlank()) {
                        ImageLoader.loadUrlWithDefaults(mBinding?.backgroundImage, it)
                    }
                }
            }
        }
    }

    private fun showMyRoomGuideOnce() {
        val guideKey = key
        // The guide is suppressed when the flag is set in either the per-user or the default
        // storage.
        val s = StorageManager.getStorage(AuthManager.getUserId())
        if (s.getBoolean(guideKey, false) || StorageManager.getDefaultStorage().getBoolean(guideKey, false)) {
            return
        }
        // If the activity, the content view or the button is missing, the guide is skipped quietly
        // and is tried again on the next view creation.
        val decor = activity?.window?.decorView ?: return
        val overlayHost = decor.findViewById<ViewGroup>(android.R.id.content) ?: return
        val targetView = mBinding?.leftImage ?: return
        // Posted so the highlight is measured after the target has been laid out.
        overlayHost.post {
            if (!isAdded) return@post
            mOverlayGuideView = UiKitGuideOverlayView.attachTo(overlayHost)
            mOverlayGuideView?.setDimColor(0xB2000000.toInt()) // 70% 透明度
            mOverlayGuideView?.highlight(targetView, 0, ScreenUtils2.dpToPx(16).toFloat(), ScreenUtils2.dpToPx(8).toFloat())
            // 添加指示气泡
            val tipView = context?.let { FamilyRoomCreateGuideOverlayView(it) } ?: return@post
            mOverlayGuideView?.addIndicator(tipView) { rect, outMargins ->
                tipView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                // The bubble's right edge meets the target's centre and its top sits 37 dp above
                // the target's bottom, e.g. centerX 300 px, width 200 px, bottom 500 px, 37 dp =
                // 111 px → left 100, top 389.
                outMargins.left = rect.centerX() - tipView.measuredWidth
                outMargins.top = rect.bottom - ScreenUtils2.dpToPx(37)
                LogFacade.info(TAG, "showGuide::left=${outMargins.left}, top=${outMargins.top},tipWidth=${tipView.measuredWidth}, tipHeight=${tipView.measuredHeight}")
            }
            EventTracker.trackEvent("30")
            // 点击高亮区域穿透至目标、点击遮罩仅关闭
            mOverlayGuideView?.setOnAreaClickListener(
                {
                    // Forwards the tap to leftImage and then records the flag; the flag is stored
                    // only on a tap, so a guide dismissed by onDestroyView appears again later.
                    targetView.performClick()
                    mOverlayGuideView?.dismiss()
                    StorageManager.getStorage(AuthManager.getUserId()).putBoolean(key, true)
                },
                {
                    mOverlayGuideView?.dismiss()
                    StorageManager.getStorage(AuthManager.getUserId()).putBoolean(key, true)
                }
            )
        }
    }

    private inner class RoomPagerAdapter(fm: androidx.fragment.app.FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        /**
         * Returns the instances kept in mFragments instead of creating new ones.
         */
        override fun getItem(position: Int): androidx.fragment.app.Fragment = mFragments[position]

        override fun getCount(): Int = mFragments.size

        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        override fun restoreState(state: android.os.Parcelable?, loader: ClassLoader?) {
            try {
                // Saved pager state that cannot be restored is dropped, and the pages start from
                // their current instances.
                super.restoreState(state, loader)
            } catch (ignored: Exception) {
                // ignore invalid state
            }
        }
    }
}
