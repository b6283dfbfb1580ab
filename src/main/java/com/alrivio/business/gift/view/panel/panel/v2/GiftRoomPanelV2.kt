/*
 * Shows gift categories as tabs in a horizontal RecyclerView, paired with a ViewPager2 whose pages
 * are sub-panel fragments. bindView restores a pending selection from companion statics and loads
 * the saved classic-blind-box sort order, then builds the tabs. Local tabs appear at once, and the
 * remote config is merged in a coroutine. Tab clicks and page changes both lead to onTabChanged,
 * which sets the current mode, member panel, banners, data reload and selection. Presenter results
 * arrive through setSubPanelData, which fills giftDataCache and selectInfoCache and re-sorts the
 * classic blind box list through applyClassicalSorting. Tapping the already selected classic tab
 * again cycles DEFAULT, DESC and ASC, and the choice is stored per user.
 */
package com.alrivio.business.gift.view.panel.panel.v2

import android.graphics.PointF
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.cydanix.hide
import com.cydanix.show
import com.alrivio.business.gift.common.panel.GiftPanel.PanelConfig
import com.alrivio.business.gift.common.panel.IGiftSubPanel
import com.alrivio.business.gift.view.panel.bean.GiftRoseResponse
import com.alrivio.business.gift.view.panel.databinding.GiftPanelRoomV2Binding
import com.alrivio.business.gift.view.panel.luckynum.GiftLuckyLottoPresenter
import com.alrivio.business.gift.view.panel.memberpanel.MemberPanelController
import com.alrivio.business.gift.view.panel.memberpanel.PanelBanner
import com.alrivio.business.gift.view.panel.panel.GiftBasePanel
import com.alrivio.business.gift.view.panel.panel.GiftPanelPresenter2
import com.alrivio.business.gift.view.panel.panel.v2.adapter.GiftPagerAdapter
import com.alrivio.business.gift.view.panel.panel.v2.adapter.GiftTabAdapter
import com.alrivio.business.gift.view.panel.panel.v2.fragment.GiftSubPanelFragment
import com.alrivio.business.gift.view.panel.view.GiftRedDotView
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import com.alrivio.core.common.data.guard.GuardWallBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.component.buildDialog
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.GiftNumSelectItem
import kotlinx.coroutines.launch
import app.gift.panel.GiftPanel
import app.gift.select.GiftSelectInfo
import app.common2.AppState
import app.auth5.AuthManager
import app.locale2.LocaleManager
import app.storage.mmkv.StorageManager
import app.config2.ConfigManager
import app.router2.Router
import app.gift6.GiftConstants
import app.text.isNullish
import app.room.panel.GiftMode
import app.room.panel.PageName
import gift.tab.GiftTabConfigManager
import gift.tab.GiftTabItem
import gift.tab.GiftTabType
import gift.panel.BlindBoxZalvonorPanel
import gift.panel.JalleRaPanel
import gift.panel.MemberPanel
import res.DrawableRes2
import res.GiftStringIds
import res.IdRes2
import res.LayoutIds

/**
 * GiftPanel V2 送礼面板
 *
 * ## 功能特性
 * - 使用 ViewPager2 实现左右滑动切换 Tab
 * - Tab 先显示本地配置，再异步合并服务端配置
 *
 * ## 经典盲盒排序
 * - 经典盲盒支持客户端价格排序
 * - 再次点击当前经典盲盒 Tab，依次切换：保持原顺序 → 价格降序 → 价格升序
 * - 排序偏好按用户保存
 */
class GiftRoomPanelV2 :
    GiftBasePanel(LayoutIds.roomPanelLayout), BlindBoxZalvonorPanel {
    /**
     * The ordinal of each constant is what gets persisted, and loadClassicalSortState maps the
     * stored int back by ordinal. Reordering or inserting constants would change the meaning of
     * values users have already saved.
     */
    enum class SortState { DEFAULT, DESC, ASC } // 经典盲盒排序状态
    /**
     * Read and written only in the storage returned for AuthManager.getUserId(), so each user
     * keeps a separate sort order.
     */
    private val classicSortPrefKey = "gift_v2_classic_sort_state" // 经典盲盒排序偏好的存储 key

    // ==================== UI 元素 ====================

    private var binding: GiftPanelRoomV2Binding? = null
    private var bannerListener: JalleRaPanel.BannerListener? = null
    /**
     * Receives the visible member panel view through setMemberPanel and the page type through
     * setMemberPanelType. showMemberPanel(info) and hideMemberPanel delegate to it.
     */
    private val memberPanelController = MemberPanelController()
    /**
     * Null until the first lucky gift is selected, when updateLuckyJalleRaView inflates the stub
     * and keeps the root. onDestroyView resets it so a new binding inflates its own stub.
     */
    private var luckyJalleRaRoot: View? = null
    /**
     * initTabAndPager passes panelType and mOrientation to the pager adapter, and
     * findDefaultTabPosition reads firstMode from this config.
     */
    override var mConfig: PanelConfig = PanelConfig().apply { panelType = PageName.MaskedParty }
    /**
     * Initialised in initializeView with the superLottoStub container, then told about every
     * selected gift in giftSelectListener.
     */
    override var mGiftSuperLottoPresenter: GiftPanel? = GiftLuckyLottoPresenter()

    // 经典模式默认数据的原始备份，用于还原排序
    private var classicalDefaultData: List<Gift>? = null
    /**
     * Loaded in bindView before the tabs are built. After that it changes only through
     * updateClassicalSortState, which also persists it.
     */
    private var classicalSortState: SortState = SortState.DEFAULT
    /**
     * Builds the classic list from the server-order backup, or from the cache when no backup
     * exists, and drops nulls. An empty result returns without touching the panel. With
     * clearSelection the selection is dropped and the list scrolls to the top. Otherwise the
     * selection is carried to the gift's new index and the scroll position is kept.
     */
    private fun applyClassicalSorting(clearSelection: Boolean = false, selectInfo: GiftSelectInfo? = null) {
        val base = (classicalDefaultData ?: giftDataCache[GiftMode.CLASSIC_BLIND_BOX])?.filterNotNull() ?: emptyList()
        if (base.isEmpty()) return
        val sorted = when (classicalSortState) {
            SortState.DEFAULT -> base
            // DESC orders by price, highest first, and breaks ties by id descending. ASC orders by
            // price, lowest first, but still breaks ties by id descending. Example with A(price
            // 10, id 1), B(10, 2) and C(5, 3): DESC gives B, A, C and ASC gives C, B, A.
            SortState.DESC -> base.sortedWith(compareByDescending<Gift> { it.price }.thenByDescending { it.id })
            SortState.ASC -> base.sortedWith(compareBy<Gift> { it.price }.thenByDescending { it.id })
        }
        // The sorted list replaces the cache entry, so getCachedGiftData returns the order that is
        // on screen.
        giftDataCache[GiftMode.CLASSIC_BLIND_BOX] = sorted
        // Null while the classic page fragment does not exist. In that case only the cache is
        // updated, and the page picks the data up later.
        val panel = pagerAdapter?.getSubPanelByMode(GiftMode.CLASSIC_BLIND_BOX)
        // 获取底层 RecyclerView 以便滚动
        val subPanelView = panel as? com.alrivio.business.gift.view.panel.subpanel.GiftSubPView
        val rv = subPanelView?.getRecyclerView()
        val adapter = subPanelView?.getAdapter()
        // Scroll preservation needs a LinearLayoutManager (GridLayoutManager qualifies as a
        // subclass). Any other layout manager skips the scroll steps.
        val lm = rv?.layoutManager as? androidx.recyclerview.widget.LinearLayoutManager
        // Used when the sort order is cycled. The adapter and the panel fields forget the
        // selection, and mSelectPosition is set to 0, not -1. The data is set without selectInfo
        // and the list jumps to its first item.
        if (clearSelection) {
            // 清除选中
            adapter?.setSelectGift(null)
            adapter?.setSelectedPosition(-1)
            mSelectGift = null
            mSelectPosition = 0
            panel?.setData(sorted, GiftMode.CLASSIC_BLIND_BOX, null)
            lm?.scrollToPositionWithOffset(0, 0)
            GiftConstants.featureLogger.debug("GiftRoomPanelV2", "applyClassicalSorting: clearSelection=true, scrolled to top, sorted.size=${sorted.size}")
            return
        }
        // 保持选中
        val existingSelect =
            selectInfo?.giftId?.let { id -> sorted.firstOrNull { it.id == id } } ?: panel?.getSelectItem() ?: mSelectGift
        // Index in the new order, or -1 when the kept gift is not in the list. With -1 no
        // selection is re-applied.
        val targetIndex = if (existingSelect != null) sorted.indexOfFirst { it.id == existingSelect.id } else -1
        // The adapter is marked before setData so that items rebound during setData already show
        // the selection at its new index.
        if (targetIndex >= 0 && existingSelect != null && adapter != null) {
            adapter.setSelectGift(existingSelect)
            adapter.setSelectedPosition(targetIndex)
        }
        // 记录当前滚动位置
        val preservedPos = lm?.findFirstVisibleItemPosition() ?: 0
        var preservedOffset = 0
        lm?.let { llm ->
            val childView = llm.findViewByPosition(preservedPos)
            preservedOffset = childView?.top ?: 0
        }
        // 更新数据
        panel?.setData(sorted, GiftMode.CLASSIC_BLIND_BOX, selectInfo)
        // 恢复滚动位置（即使 targetIndex 为 -1 也恢复原来的位置）
        lm?.scrollToPositionWithOffset(preservedPos, preservedOffset)
        // 重新应用选中状态
        if (targetIndex >= 0 && existingSelect != null && panel != null) {
            panel.setSelectItem(existingSelect, targetIndex)
            mSelectGift = existingSelect
            mSelectPosition = targetIndex
        }
        GiftConstants.featureLogger.debug("GiftRoomPanelV2", "applyClassicalSorting: clearSelection=false, sorted.size=${sorted.size}, targetIndex=$targetIndex")
    }

    /**
     * 将 SortState 转换为 GiftTabAdapter.SortOrder
     */
    private fun convertSortStateForTabAdapter(state: SortState): GiftTabAdapter.SortOrder {
        // One-to-one mapping. The tab adapter uses the value to draw the sort indicator on the
        // classic tab.
        return when (state) {
            SortState.DEFAULT -> GiftTabAdapter.SortOrder.DEFAULT
            SortState.DESC -> GiftTabAdapter.SortOrder.DESC
            SortState.ASC -> GiftTabAdapter.SortOrder.ASC
        }
    }

    // ==================== Tab 管理 ====================

    /** Tab 配置管理器 */
    private val tabConfigManager = GiftTabConfigManager()

    /** Tab 适配器 */
    private var tabAdapter: GiftTabAdapter? = null

    /** ViewPager2 适配器 */
    private var pagerAdapter: GiftPagerAdapter? = null

    /** 当前显示的 Tab 列表 */
    private var tabItems: List<GiftTabItem> = emptyList()

    /** 当前选中的 Tab 位置 */
    private var currentTabPosition = 0

    /** 当前选中的 Tab Item */
    private var currentTabItem: GiftTabItem? = null

    /** 是否启用 Tab 左右滑动切换 */
    var enableTabSwipe: Boolean = false
        set(value) {
            // The value is stored even when no binding exists. initTabAndPager reads the field, so
            // a value set earlier still reaches the pager. onTabClick also uses it as the
            // smooth-scroll flag.
            field = value
            binding?.viewPager?.setUserInputEnabled(value)
        }

    // ==================== 数据缓存 ====================

    /** 各 Tab 的礼物数据缓存 (Key: GiftMode) */
    private val giftDataCache = mutableMapOf<GiftMode, List<Gift>>()

    /** 各 Tab 的选中信息缓存 */
    private val selectInfoCache = mutableMapOf<GiftMode, GiftSelectInfo?>()

    /** 远程 Tab 的礼物数据缓存 (Key: tabId) */
    private val remoteGiftDataCache = mutableMapOf<Int, List<Gift>>()

    /** Fragment 重建后待恢复选中的礼物 ID 与位置 */
    var pendingSelectGiftId: Int = -1
        private set
    /**
     * Copied and cleared alongside the id. The restored position itself is recomputed from the
     * gift's index in the arriving data.
     */
    private var pendingSelectPosition: Int = -1

    // ==================== Companion ====================

    companion object {
        private const val TAG = "GiftRoomPanelV2"

        // 用于在 Fragment 重建时保持选中状态的静态变量
        private var savedSelectGiftId: Int = -1
        private var savedSelectPosition: Int = -1
        private var savedTabPosition: Int = 0

        /**
         * 重置保存的选中状态
         * 在 onDestroy 时调用
         */
        fun resetSavedState() {
            savedSelectGiftId = -1
            savedSelectPosition = -1
            savedTabPosition = 0
        }
    }

    // ==================== 生命周期 ====================

    override fun bindView(view: View, savedInstanceState: Bundle?) {
        // The classic sort state must be loaded before initTabAndPager, because loadTabData pushes
        // it to the tab adapter while building the tabs.
        binding = GiftPanelRoomV2Binding.bind(view)

        // 先恢复 Pending 状态
        if (savedSelectGiftId > 0) {
            pendingSelectGiftId = savedSelectGiftId
            pendingSelectPosition = savedSelectPosition
            currentTabPosition = savedTabPosition
            // 清除保存的状态
            savedSelectGiftId = -1
            savedSelectPosition = -1
            savedTabPosition = 0
        }

        // 读取上次保存的经典盲盒排序状态
        classicalSortState = loadClassicalSortState()

        // Creates the adapters and registers the page callback, then initListener wires the member
        // panels and the hint icon.
        initTabAndPager()
        initListener()
    }

    /**
     * Clears the carried state after the base teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        resetSavedState()
    }

    /**
     * The selection is saved before super and before the binding is dropped, while mSelectGift is
     * still valid. The page callback is unregistered and the view references are nulled, so the
     * next bindView starts with fresh adapters and re-inflates the lucky view.
     */
    override fun onDestroyView() {
        // 保存当前状态，以便 Fragment 重建时恢复
        if (mSelectGift != null) {
            savedSelectGiftId = mSelectGift?.id ?: -1
            savedSelectPosition = mSelectPosition
            savedTabPosition = currentTabPosition
        }
        super.onDestroyView()
        binding?.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        binding = null
        tabAdapter = null
        pagerAdapter = null
        luckyJalleRaRoot = null
    }

    override fun initializeView() {
        // The lotto presenter is initialised only while a binding exists, using the fragment
        // lifecycle and the superLottoStub as its container.
        super.initializeView()
        binding?.superLottoStub?.let { container ->
            mGiftSuperLottoPresenter?.init(lifecycle, this, container)
        }
    }

    // ==================== Fragment 恢复 ====================

    /**
     * Fragment onHiddenChanged 回调
     * 当 Fragment 从隐藏变为显示时，确保子 Fragment 正确恢复
     */
    override fun onHiddenChanged(hidden: Boolean) {
        // Acts only when the panel becomes visible and still has a view. Cached child fragments
        // are reattached, the tabs are refreshed asynchronously, the base listeners are re-set,
        // and every tab holder is rebound.
        super.onHiddenChanged(hidden)
        if (!hidden && view != null) {
            // Fragment 从隐藏变为显示，确保子 Fragment 正确恢复
            pagerAdapter?.restoreCachedFragments(childFragmentManager)
            // 刷新 Tab 数据（可能有配置更新）
            refreshTabList()
            // 重新设置事件监听
            initBaseListeners()
            // 通过 adapter notify 强制重绑 Tab ViewHolder
            tabAdapter?.notifyDataSetChanged()
        }
    }

    // ==================== 初始化方法 ====================

    /**
     * 初始化 Tab 和 ViewPager
     */
    private fun initTabAndPager() {
        // 1. 初始化 Tab 适配器
        tabAdapter =
                GiftTabAdapter { position, tabItem ->
                    onTabClick(position, tabItem)
                }

        binding?.tabRecyclerView?.apply {
            // Tabs scroll horizontally, which is why the centring helpers and red dot lookups work
            // on tabRecyclerView.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = tabAdapter
        }

        // 2. 初始化 ViewPager2 适配器
        pagerAdapter = GiftPagerAdapter(childFragmentManager, lifecycle)
        pagerAdapter?.setPanelType(mConfig.panelType ?: PageName.MaskedParty)
        pagerAdapter?.setOrientation(mConfig.mOrientation ?: IGiftSubPanel.Orientation.VERTICAL)
        pagerAdapter?.setBlackBg(true)

        // 设置礼物选中监听
        pagerAdapter?.setGiftSelectListener(giftSelectListener)
        pagerAdapter?.setNoDataRefreshListener(noDataRefreshListener)
        pagerAdapter?.setPieceGiftComposeListener(pieceGiftComposeListener)

        binding?.viewPager?.apply {
            adapter = pagerAdapter
            // Keeps one page on each side alive, so a neighbouring sub-panel can already exist
            // when its tab is selected.
            offscreenPageLimit = 1 // 预加载相邻页面
            // 设置用户输入状态（是否允许滑动切换）
            isUserInputEnabled = enableTabSwipe
            // 注册页面变化监听
            registerOnPageChangeCallback(pageChangeCallback)
        }

        // 3. 加载 Tab 配置
        loadTabData()
    }

    /**
     * 初始化监听器
     */
    private fun initListener() {
        binding?.memberPanelNew?.setListener(this.giftMemberListener)
        binding?.memberPanelNew?.setMemberListProvider(this.memberListProvider)
        binding?.memberPanel?.setListener(this.giftMemberListener)
        binding?.memberPanel?.setMemberListProvider(this.memberListProvider)
        binding?.pieceHintIcon?.setOnClickListener {
            buildDialog(action = {}).show(childFragmentManager, "hintDialog")
        }
    }

    /**
     * 读取用户上次保存的经典盲盒排序状态，越界时返回默认
     */
    private fun loadClassicalSortState(): SortState {
        // Unset keys yield 0, which is DEFAULT. An out-of-range value also falls back, for example
        // a stored 5 returns DEFAULT.
        val ordinal = StorageManager.getStorage(AuthManager.getUserId()).getInt(classicSortPrefKey, 0)
        val states = SortState.values()
        return if (ordinal >= 0 && ordinal < states.size) states[ordinal] else SortState.DEFAULT
    }

    // ==================== Tab 数据管理 ====================

    /**
     * 加载 Tab 数据 - 异步流程
     *
     * ## 异步流程：
     * 1. 立即显示本地 Tab（保证 UI 快速响应）
     * 2. 异步拉取远程配置并合并列表
     * 3. 如果有新增/删除，更新 UI
     *
     * @see GiftTabConfigManager.fetchAndMergeRemoteTabsAsync
     */
    private fun loadTabData() {
        // Step 1: 立即显示本地 Tab
        val localTabs = tabConfigManager.getVisibleLocalTabs()
        // Step 1 runs synchronously, so tabs and a selected page exist before any network result.
        // selectTab moves the pager, and the page callback then runs onTabChanged.
        tabItems = localTabs
        GiftConstants.featureLogger.debug("GiftRoomPanelV2", "loadTabData: [Step1] ${localTabs.size} local tabs displayed immediately")

        tabAdapter?.setTabs(tabItems)
        tabAdapter?.sortOrder = convertSortStateForTabAdapter(classicalSortState)

        pagerAdapter?.submitList(tabItems)

        // 选中默认 Tab
        val defaultPosition = findDefaultTabPosition()
        GiftConstants.featureLogger.debug("GiftRoomPanelV2", "loadTabData: defaultPosition=$defaultPosition")
        selectTab(defaultPosition)

        // Step 2: 异步拉取远程 Tab 并合并
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                GiftConstants.featureLogger.debug("GiftRoomPanelV2", "loadTabData: [Step2] fetching remote tabs...")
                val mergedTabs = tabConfigManager.fetchAndMergeRemoteTabsAsync(localTabs)

                // The comparison uses equals on the lists. A null result or an equal list leaves
                // the UI untouched.
                if (mergedTabs != null && mergedTabs != tabItems) {
                    // 保存当前选中的 Tab ID，以便合并后恢复
                    val currentSelectedId = tabItems.getOrNull(currentTabPosition)?.id

                    tabItems = mergedTabs
                    GiftConstants.featureLogger.debug("GiftRoomPanelV2", "loadTabData: [Step2] merged ${mergedTabs.size} tabs")
                    mergedTabs.forEachIndexed { index, tab ->
                        GiftConstants.featureLogger.debug("GiftRoomPanelV2", "loadTabData: [$index] id=${tab.id}, name=${tab.name}, isLocal=${tab.isLocal}")
                    }

                    tabAdapter?.setTabs(tabItems)
                    pagerAdapter?.submitList(tabItems)

                    // 恢复选中状态（位置可能已变化）
                    val newPosition = mergedTabs.indexOfFirst { it.id == currentSelectedId }
                    if (newPosition >= 0 && newPosition != currentTabPosition) {
                        GiftConstants.featureLogger.debug("GiftRoomPanelV2", "loadTabData: restoring selection to position $newPosition")
                        selectTab(newPosition)
                    }
                } else {
                    GiftConstants.featureLogger.debug("GiftRoomPanelV2", "loadTabData: [Step2] no remote tabs or unchanged")
                }
            } catch (e: Exception) {
                GiftConstants.featureLogger.error("GiftRoomPanelV2", "loadTabData: [Step2] error: ${e.message}")
            }
        }
    }

    /**
     * 同步加载 Tab 数据
     *
     * @see loadTabData 异步加载方法
     */
    private fun loadTabDataSync() {
        // Same steps as loadTabData but uses the merged list at once, with no coroutine and no
        // id-based restore of the previous selection.
        tabItems = tabConfigManager.getMergedTabList()
        GiftConstants.featureLogger.debug("GiftRoomPanelV2", "loadTabDataSync: ${tabItems.size} tabs loaded")

        tabAdapter?.setTabs(tabItems)
        tabAdapter?.sortOrder = convertSortStateForTabAdapter(classicalSortState)

        pagerAdapter?.submitList(tabItems)

        // 选中默认 Tab
        selectTab(findDefaultTabPosition())
    }

    /**
     * 查找默认 Tab 位置
     *
     * 规则：使用 mConfig.firstMode 作为默认 Tab
     * 如果没有配置 firstMode 或找不到对应 Tab，则默认选中第一个
     */
    private fun findDefaultTabPosition(): Int {
        // Example: firstMode ZALVONOR at index 2 returns 2. A null firstMode or no matching tab
        // returns 0. With no tabs it also returns 0, which selectTab then rejects.
        val firstMode = mConfig.firstMode

        if (firstMode != null) {
            val firstModePosition = tabItems.indexOfFirst { it.subPMode == firstMode }
            if (firstModePosition >= 0) {
                return firstModePosition
            }
        }

        return 0
    }

    /** ViewPager2 页面变化回调 */
    private val pageChangeCallback =
            object : ViewPager2.OnPageChangeCallback() {
                // Runs for swipes and for programmatic setCurrentItem calls alike, so it is the
                // single point where currentTabPosition and currentTabItem follow the pager.
                override fun onPageSelected(position: Int) {
                    currentTabPosition = position
                    tabAdapter?.selectPosition(position)

                    val tabItem = tabItems.getOrNull(position)
                    currentTabItem = tabItem
                    val panelModeForPage = tabItem?.subPMode
                    if (panelModeForPage != null) {
                        curSubGiftMode = panelModeForPage
                    } else if (tabItem?.tabType == GiftTabType.REMOTE_GIFT_LIST) {
                        curSubGiftMode = GiftMode.FREE_GIFT
                    }

                    // 恢复经典盲盒Tab的排序状态显示
                    if (tabItem?.subPMode == GiftMode.CLASSIC_BLIND_BOX) {
                        tabAdapter?.sortOrder = convertSortStateForTabAdapter(classicalSortState)
                    }
                    onTabChanged(tabItem)
                }
            }

    /**
     * Tab 点击处理
     *
     * @param position Tab 位置
     * @param tabItem Tab 数据
     */
    private fun onTabClick(position: Int, tabItem: GiftTabItem) {
        GiftConstants.featureLogger.debug("GiftRoomPanelV2", "onTabClick: position=$position, tabItem=${tabItem.name}, subPMode=${tabItem.subPMode?.value}")
        // 打印完整的 tabItems 列表
        GiftConstants.featureLogger.debug("GiftRoomPanelV2", "onTabClick: current tabItems=${tabItems.map { "${it.name}(${it.subPMode?.value})" }}")

        // Both position checks must match the clicked position: the pager's current page and the
        // adapter's selected position. Example: tapping classic from another tab only restores the
        // indicator, and tapping it again moves DEFAULT to DESC.
        val isClassic = tabItem.subPMode == GiftMode.CLASSIC_BLIND_BOX
        val isSame = position == currentTabPosition
        val isCurrentTab = position == tabAdapter?.selectedPosition

        if (isClassic) {
            if (isSame && isCurrentTab) {
                // 再次点击当前 Tab，切换排序状态
                cycleClassicalSortState()
            } else {
                // 从其他 Tab 切换过来，保持现在的排序状态
                tabAdapter?.sortOrder = convertSortStateForTabAdapter(classicalSortState)
            }
        }

        // The mode is set right away. setCurrentItem animates only when swiping is enabled.
        tabItem.subPMode?.let { curSubGiftMode = it }
        binding?.viewPager?.setCurrentItem(position, enableTabSwipe)
    }

    /**
     * 切换 Tab 选中状态
     */
    private fun selectTab(position: Int) {
        // Positions outside the tab list are ignored. The pager moves without animation, and
        // onPageSelected follows through to onTabChanged.
        if (position < 0 || position >= tabItems.size) return

        // 更新 Tab 适配器选中状态
        tabAdapter?.selectPosition(position)

        // 切换 ViewPager
        binding?.viewPager?.setCurrentItem(position, false) // smoothScroll = false

        // 更新当前 mode
        tabItems.getOrNull(position)?.subPMode?.let { curSubGiftMode = it }
    }

    /**
     * 将指定位置立即滚动到列表中间
     */
    private fun scrollToCenterImmediately(recyclerView: RecyclerView?, position: Int) {
        // Posted so the list and item heights are measured. If the item holder is not laid out, a
        // quarter of the list height is used: a list of 800 gives an item of 200 and an offset of
        // (800 - 200) / 2 = 300.
        if (recyclerView == null) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        recyclerView.post {
            val listHeight = recyclerView.height
            val itemHeight = recyclerView.findViewHolderForAdapterPosition(position)?.itemView?.height ?: (listHeight / 4)
            layoutManager.scrollToPositionWithOffset(position, (listHeight - itemHeight) / 2)
        }
    }

    /**
     * 将指定位置平滑滚动到列表中间
     */
    private fun smoothScrollToCenter(recyclerView: RecyclerView?, position: Int) {
        if (recyclerView == null) return
        // Only a LinearLayoutManager gets the scroller. Any other layout manager returns without
        // scrolling.
        val layoutManager: RecyclerView.LayoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val smoothScroller: RecyclerView.SmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            // 让目标项的中心对齐列表的中心
            override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int =
                (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
        }
        smoothScroller.targetPosition = position
        layoutManager.startSmoothScroll(smoothScroller)
    }

    /**
     * Tab 变化时的处理逻辑
     *
     * - 远程礼物列表 Tab：填充远程数据后返回
     * - 其他 Tab：更新赠送对象面板、Banner、数据加载与选中状态
     */
    private fun onTabChanged(tabItem: GiftTabItem?) {
        // A null tab is ignored. The position is read from the tab adapter once, and the remote
        // fetch callback reuses it.
        if (tabItem == null) return

        val selectedTabPosition = tabAdapter?.selectedPosition ?: -1
        currentTabItem = tabItem

        // 1. 模式特定逻辑
        val panelMode = tabItem.subPMode
        if (panelMode == GiftMode.CLASSIC_BLIND_BOX) {
            // Sorting is reapplied so the chosen order and selection survive a tab switch; the
            // cached select info is used only when the panel has no selection yet.
            applyClassicalSorting(false, selectInfoCache[GiftMode.CLASSIC_BLIND_BOX]
                .takeIf { pagerAdapter?.getSubPanelByMode(GiftMode.CLASSIC_BLIND_BOX)?.getSelectItem() == null })
        }
        // Remote gift list tabs get FREE_GIFT, a listener and data, either from
        // remoteGiftDataCache or from a fetch for the tab's category and the first target member.
        // When the fetch returns, the page is looked up again in case the fragment did not exist
        // at switch time. A null result is still passed to the panel but is never cached.
        if (tabItem.tabType == GiftTabType.REMOTE_GIFT_LIST) {
            // 远程 Tab 切换时，获取子面板并填充数据
            curSubGiftMode = GiftMode.FREE_GIFT
            val subPanel = pagerAdapter?.getSubPanelAt(selectedTabPosition)
            // 设置监听器
            subPanel?.setListener(obtainSubPanelListener())
            // 填充远程数据
            val cachedData = remoteGiftDataCache[tabItem.id]
            if (cachedData != null) {
                subPanel?.setData(cachedData, curSubGiftMode, null)
            } else {
                // 从 presenter 获取远程礼物数据
                val presenter = mGiftPresenter as? GiftPanelPresenter2
                if (presenter != null) {
                    val giftCategory = tabItem.giftCategory
                    val targetUid = targetMembers?.firstOrNull()?.id
                    presenter.fetchGifts(giftCategory, targetUid) { gifts ->
                        if (gifts != null) {
                            remoteGiftDataCache[tabItem.id] = gifts
                        }
                        val pagePanel = subPanel ?: pagerAdapter?.getSubPanelAt(selectedTabPosition)
                        pagePanel?.setListener(obtainSubPanelListener())
                        pagePanel?.setData(gifts, curSubGiftMode, null)
                    }
                }
            }
            // Skips member panel mode, banners, reload and selection sync for remote tabs.
            return // 远程礼物列表 Tab 由远程数据管理，不走本地数据加载逻辑
        }

        // 同步赠送对象面板的模式
        binding?.memberPanelNew?.setSubPMode(curSubGiftMode)
        binding?.memberPanel?.setSubPMode(curSubGiftMode)
        if (mUseNewMemberPanel) {
            // These five modes allow a single recipient and all other modes allow several. The
            // flag is applied only to the new member panel.
            val isMulti = when(curSubGiftMode) {
                GiftMode.AVATAR, GiftMode.ZALVONOR,
                GiftMode.CP_BLIND_BOX, GiftMode.OFFICIAL_ANNOUNCEMENT,
                GiftMode.PIECE_PACKET -> false
                else -> true
            }
            binding?.memberPanelNew?.setMultiMode(isMulti)
        }

        // 2. Banner 更新
        updateBannersForTab(tabItem)

        // The piece hint icon is shown only in PIECE_PACKET mode.
        if (binding?.pieceHintIcon != null) {
            binding?.pieceHintIcon?.visibility = if (curSubGiftMode == GiftMode.PIECE_PACKET
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }

        // 3. 数据加载 - 当前模式无缓存时重新加载
        if (giftDataCache[curSubGiftMode] == null) {
            mGiftPresenter?.reloadGifts()
        }

        // 4. 恢复选中状态，统一从当前 Panel 获取
        mSelectGift = pagerAdapter?.getSubPanelAt(tabAdapter?.selectedPosition ?: 0)?.getSelectItem()
        mSelectPosition = pagerAdapter?.getSubPanelAt(tabAdapter?.selectedPosition ?: 0)?.getSelectPosition() ?: 0
        updateGiftReceivers()

    }

    /**
     * 按 Tab 的模式更新各类 Banner
     */
    private fun updateBannersForTab(tabItem: GiftTabItem) {
        // Each mode clears the banners it does not use. ZALVONOR binds its banner for the first of
        // targetMembers with the new member panel, or for targetMember otherwise. The CP_BLIND_BOX
        // branch leaves the CP banner as it was last bound.
        when (tabItem.subPMode) {
            GiftMode.ZALVONOR -> {
                if (mUseNewMemberPanel) {
                    updateZalvoNorBannerView(targetMembers?.firstOrNull())
                } else {
                    updateZalvoNorBannerView(targetMember)
                }

                updateCpBlindBoxBannerView(null)
                tryShowJalleRaView(null)
            }
            GiftMode.CP_BLIND_BOX -> {
                updateZalvoNorBannerView(null)
                tryShowJalleRaView(null)
            }
            GiftMode.CLASSIC_BLIND_BOX -> {
                updateZalvoNorBannerView(null)
                updateCpBlindBoxBannerView(null)
                tryShowJalleRaView(mSelectGift)
            }
            else -> {
                updateZalvoNorBannerView(null)
                updateCpBlindBoxBannerView(null)
                tryShowJalleRaView(null)
            }
        }
    }

    /**
     * 刷新 Tab 列表
     *
     * 面板重新显示时调用，异步获取最新配置后更新 UI。
     */
    private fun refreshTabList() {
        // Runs in the fragment's lifecycleScope, not the view's. It replaces the tabs only when
        // the merged list differs by equals, and it does not reselect a tab.
        launchSafe(lifecycleScope) {
            try {
                val newTabs = tabConfigManager.getMergedTabListAsync()
                if (newTabs != tabItems) {
                    tabItems = newTabs
                    tabAdapter?.setTabs(tabItems)
                    tabAdapter?.sortOrder = convertSortStateForTabAdapter(classicalSortState)
                    pagerAdapter?.submitList(tabItems)
                    GiftConstants.featureLogger.debug("GiftRoomPanelV2", "refreshTabList: tabs updated, count=${tabItems.size}")
                }
            } catch (e: Exception) {
                GiftConstants.featureLogger.error("GiftRoomPanelV2", "refreshTabList error: ${e.message}")
            }
        }
    }

    private fun cycleClassicalSortState() {
        // Cycle order: DEFAULT, then DESC, then ASC, then back to DEFAULT.
        val next = when (classicalSortState) {
            SortState.DEFAULT -> SortState.DESC
            SortState.DESC -> SortState.ASC
            SortState.ASC -> SortState.DEFAULT
        }
        updateClassicalSortState(next, applySort = true)

    }

    /**
     * Updates the field, the stored ordinal and the tab indicator in that order. With applySort
     * the list is re-sorted and the selection cleared; without it only the state changes.
     */
    private fun updateClassicalSortState(state: SortState, applySort: Boolean = true) {
        classicalSortState = state
        saveClassicalSortState(state)
        tabAdapter?.sortOrder = convertSortStateForTabAdapter(state)
        if (applySort) applyClassicalSorting(clearSelection = true, selectInfo = null)
    }

    private fun saveClassicalSortState(state: SortState) {
        StorageManager.getStorage(AuthManager.getUserId()).putInt(classicSortPrefKey, state.ordinal)
    }

    fun hideMemberPanel() {
        memberPanelController.hideMemberPanel()
    }

    /**
     * Asks the presenter to switch to the ZALVONOR mode value, which refreshes that panel's data.
     */
    override fun refreshZalvoNorPanel() {
        mGiftPresenter?.switchMode(GiftMode.ZALVONOR.value)
    }

    fun setMemberPanelType(type: PageName?) {
        memberPanelController.panelType = type
    }

    fun setMemberPanel(member: MemberPanel?) {
        memberPanelController.memberPanel = member
    }

    fun <T : Member> showMemberPanel(info: T?) {
        memberPanelController.showMemberPanel(info)
    }

    /**
     * 礼物选中监听
     *
     * 选中礼物时：
     * 1. 保存选中的礼物、位置与屏幕坐标
     * 2. 更新当前 Tab 子面板的选中下标（setSelectItem）
     * 3. 重置送礼数量，更新 Banner、SuperLucky 状态与赠送对象
     */
    private val giftSelectListener =
            object : GiftSubPanelFragment.OnGiftSelectListener {
                // Records the gift, its position and its screen point, then pushes the selection
                // into the page at the tab adapter's selected position. The count arrow depends on
                // whether that panel allows multiple counts.
                override fun onGiftSelected(gift: Gift?, position: Int, pointInScreen: PointF?) {
                    mSelectGift = gift
                    mSelectPosition = position
                    mSelectedItemPointInScreen = pointInScreen

                    // 更新当前 Tab 子面板的选中下标
                    val currentTabPosition = tabAdapter?.selectedPosition ?: 0
                    val currentPanel = pagerAdapter?.getSubPanelAt(currentTabPosition)
                    currentPanel?.setSelectItem(gift, position)
                    val arrow = resources.getDrawable(DrawableRes2.ARROW, null)
                    if (currentPanel != null) {
                        // Panels that do not allow a multiple count reset the count and drop the
                        // arrow.
                        if (!currentPanel.mEnableSelectMultiNum) {
                            mSelectNum = GiftNumSelectItem.createDefault()
                            getGiftNumView()?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                        } else {
                            getGiftNumView()?.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrow, null)
                        }
                    }
                    // A selected gift in FREE_GIFT mode never shows the arrow, even when the panel
                    // allows a multiple count.
                    if (gift != null && curSubGiftMode == GiftMode.FREE_GIFT) {
                        getGiftNumView()?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            null,
                            null
                        )
                    } else if(currentPanel?.mEnableSelectMultiNum==true) {
                        getGiftNumView()?.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            null,
                            null,
                            arrow,
                            null
                        )

                    }

                    // The count is reset on every selection, so a count chosen for one gift never
                    // carries over to the next.
                    mSelectNum = GiftNumSelectItem.createDefault()
                    getGiftNumView()?.text = mSelectNum?.num.toString()

                    // 更新 Banner 和大转盘
                    tryShowJalleRaView(gift)
                    mGiftSuperLottoPresenter?.updateGift(true, gift)
                    onBannerUpdateAfterGiftSelect(gift)
                    // 更新 CP 盲盒 Banner
                    updateCpBlindBoxBannerView(gift)
                    // 更新赠送对象 UI
                    updateGiftReceivers()
                }
            }

    /**
     * 无数据刷新监听
     *
     * 刷新一次礼物面板数据
     */
    private val noDataRefreshListener =
            object : GiftSubPanelFragment.OnNoDataRefreshListener {
                override fun onNoDataRefresh(panel: View?) {
                    // An empty page's refresh reloads gifts with the current selection info.
                    mGiftPresenter?.loadGifts(true, getSelectInfo())
                }
            }

    /**
     * 盲盒碎片合成监听
     *
     * 当用户点击碎片礼包时，交给 presenter 处理
     */
    private val pieceGiftComposeListener =
            object : GiftSubPanelFragment.OnPieceGiftComposeListener {
                override fun onPieceGiftCompose(gift: Gift?, position: Int, pointInScreen: PointF?) {
                    // Composing a piece pack is handed to the presenter as a gift selection.
                    mGiftPresenter?.selectGift(gift)
                }
            }

    // ==================== 其余方法 ====================

    /**
     * 消费恢复的选中状态
     *
     * @return 待恢复的礼物 ID，无待恢复时返回当前值（-1）
     */
    fun consumePendingSelectGiftId(): Int {
        // Only a positive id is consumed. Example: pending 42 returns 42 and clears the pending id
        // and position, and a second call returns -1.
        val giftId = pendingSelectGiftId
        if (giftId > 0) {
            // 消费掉，防止重复处理
            pendingSelectGiftId = -1
            pendingSelectPosition = -1
        }
        return giftId
    }

    override fun getBuyRoseBtn(): View? = binding?.buyRoseBtn

    override fun getBuySilverBtn(): View? = binding?.buySilverBtn

    /**
     * This panel returns no diamond amount view.
     */
    override fun getDiamondAmountView(): TextView? = null

    override fun getGarteViaView(): View? = binding?.garteViaView

    override fun getGiftNumView(): TextView? = binding?.giftNum

    override fun getGoldCoinGroupView(): View? = binding?.goldCoinGroup

    /**
     * This panel returns no piglet amount view.
     */
    override fun getPigletAmountView(): TextView? = null

    override fun getRoseAmountView(): TextView? = binding?.roseAmount

    override fun getSendGiftView(): TextView? = binding?.sendGift

    override fun getSilverCoinAmountView(): TextView? = binding?.silverCoinAmount

    override fun getSilverCoinGroupView(): View? = binding?.silverCoinGroup

    /**
     * 获取各个礼物面板的红点视图
     *
     * ViewPager2 架构下，红点在 Tab item 视图内部（由 GiftTabAdapter 管理），
     * 通过 GiftTabAdapter.findRedDotView 查找。
     *
     * @return Map<礼物模式, 红点View>，无红点 View 的Tab不包含
     */
    override fun getSubGiftPanelRedDots(): Map<GiftMode, GiftRedDotView>? {
        // Returns an empty map when no tab list is bound. Tabs without a mode are skipped, and if
        // two tabs share a mode, the later index wins.
        val map = mutableMapOf<GiftMode, GiftRedDotView>()
        val rv = binding?.tabRecyclerView ?: return map
        tabItems.forEachIndexed { index, tabItem ->
            val mode = tabItem.subPMode ?: return@forEachIndexed
            val redDot = tabAdapter?.getRedDotViewAt(rv, index)
            if (redDot != null) {
                map[mode] = redDot
            }
        }
        return map
    }

    /**
     * 获取各个礼物面板的tab文字提示框集合（Map<礼物模式, 文字提示框View>）
     *
     * ViewPager2 架构下返回空集合。
     */
    override fun getSubGiftPanelTabPopus(): Map<GiftMode, View>? = mutableMapOf()

    /**
     * 获取各个礼物面板的tab视图集合
     *
     * ViewPager2 架构下，Tab 位于内嵌 RecyclerView 中，
     * 返回内嵌 RecyclerView 中各 Tab 项的 View。
     *
     * @return Map<礼物模式, Tab视图>
     */
    override fun getSubGiftPanelTabs(): Map<GiftMode, View>? {
        // Tabs without a mode are skipped, and a later tab with the same mode replaces the earlier
        // entry.
        val map = mutableMapOf<GiftMode, View>()
        binding?.tabRecyclerView?.let { rv ->
            tabItems.forEachIndexed { index, tabItem ->
                val mode = tabItem.subPMode ?: return@forEachIndexed
                val view = tabAdapter?.getItemViewAt(rv, index)
                if (view != null) {
                    map[mode] = view
                }
            }
        }
        return map
    }

    /**
     * Local tabs are keyed by their mode. The current remote list tab is then stored under
     * FREE_GIFT, replacing any local FREE_GIFT entry.
     */
    override fun getSubGiftPanels(): Map<GiftMode, IGiftSubPanel>? {
        val map = mutableMapOf<GiftMode, IGiftSubPanel>()
        // 本地 Tab
        tabItems.forEachIndexed { index, tabItem ->
            val mode = tabItem.subPMode ?: return@forEachIndexed
            val panel = pagerAdapter?.getSubPanelAt(index)
            if (panel != null) {
                map[mode] = panel
            }
        }
        // 远程 Tab：当前远程 Tab 是 ViewPager2 管理的独立页面
        if (currentTabItem?.tabType == GiftTabType.REMOTE_GIFT_LIST) {
            val remotePanel = pagerAdapter?.getSubPanelAt(currentTabPosition)
            if (remotePanel != null) {
                map[GiftMode.FREE_GIFT] = remotePanel
            }
        }
        return map
    }

    /**
     * Falls back to an empty map when no member list provider is set.
     */
    override fun getRelationsMap(): HashMap<String, RalrirelFriendBean> =
            memberListProvider?.getRalrirelFriends() ?: hashMapOf()

    override fun refreshGiftPanelBlindBoxTabData() {
        refreshGifts(GiftMode.CP_BLIND_BOX)
    }

    override fun onBannerUpdateAfterGiftSelect(gift: Gift?) {
        updateLuckyJalleRaView(gift)
    }

    override fun tryShowJalleRaView(selectedGift: Gift?) {
        binding?.let {
            // The view shows only for a gift that is not a lucky gift and has a gift_banner that
            // isNullish rejects. showedJalleRaView records the result.
            val isLuckyGift = selectedGift != null && selectedGift.category == Gift.luckyGiftType
            val isShow = !isLuckyGift && !selectedGift?.gift_banner.isNullish()
            showedJalleRaView = isShow
            if (isShow) {
                selectedGift?.let {g->
                    it.jalleRaView.bindData(g)
                }
            } else it.jalleRaView.hide()
            // Lucky gifts always hide the first-recharge view; otherwise
            // canShowGarteViaBanner decides.
            if (isLuckyGift) {
                getGarteViaView()?.hide()
            } else if (canShowGarteViaBanner()) {
                getGarteViaView()?.show()
            } else {
                getGarteViaView()?.hide()
            }
        }
    }

    /**CP盲盒Banner*/
    override fun updateCpBlindBoxBannerView(gift : Gift?){
        // Each id and jump URL is read from the module config and falls back to a fixed default
        // when the config or field is missing.
        val giftId = (ConfigManager.getModuleConfig().get() as AppConfiguration?)
            ?.cp_blind_box_base_config
            ?.gift_id
            ?: 919
        val jumpUrl = (ConfigManager.getModuleConfig().get() as AppConfiguration?)
            ?.cp_blind_box_base_config
            ?.banner_jump_url
            ?: "https://h5.giftapp.example/webview/page/social/view/manghe_rule2/index.html"
        val friendGiftId = (ConfigManager.getModuleConfig().get() as AppConfiguration?)
            ?.friend_blind_box_base_config
            ?.gift_id
            ?: 920
        val friendJumpUrl = (ConfigManager.getModuleConfig().get() as AppConfiguration?)
            ?.friend_blind_box_base_config
            ?.banner_jump_url
            ?: "https://h5.giftapp.example/webview/page/social/view/manghe_rule/index.html"

        // The friend id is checked first, so if both configs name the same id, the friend banner
        // wins. A null gift or any other id unbinds the banner.
        when(gift?.id){
            friendGiftId->{
                binding?.giftCpBoxBanner?.bindData(PanelBanner(false,friendJumpUrl))
                showedCpBlindBoxBannerView = true
            }
            giftId->{
                binding?.giftCpBoxBanner?.bindData(PanelBanner(true,jumpUrl))
                showedCpBlindBoxBannerView = true
            }
            else->{
                binding?.giftCpBoxBanner?.bindData(null)
                showedCpBlindBoxBannerView = false
            }
        }
    }

    /**礼物选中后，更新底部收礼人等信息*/
    override fun updateGiftReceivers() {
        // Applies only with the new member panel. The self option is shown when the gift has
        // can_send_self, or when the config sets all_gift_to_self to 1; otherwise it is hidden.
        if (!mUseNewMemberPanel) {
            GiftConstants.featureLogger.debug("GiftRoomPanelV2", "updateGiftReceivers:: mUseNewMemberPanel is false, so return")
            return
        }

        val appConfig = ConfigManager.getActiveConfigPref().get()
        val tt_gift_config = appConfig?.tt_gift_config
        if(mSelectGift?.can_send_self?:false || tt_gift_config?.all_gift_to_self==1){
            binding?.memberPanelNew?.showSelf()
        }else{
            binding?.memberPanelNew?.hiddenSelf()
        }
    }

    /** 纪念品 Banner */
    fun updateZalvoNorBannerView(info: Member?){
        // Does nothing without a binding. A member triggers fetchMember, and the callback binds
        // the fetched member or the original one. A fetched member also copies intimacy_score into
        // every matching targetMembers entry and into targetMember. A null member hides the
        // banner.
        binding?.let {
            if(info!=null) {
                showedZalvonorBanner = true

                mGiftPresenter?.fetchMember(info.id) { cloneUser ->
                    binding?.giftZalvoNorBanner?.bindData(cloneUser ?: info)
                    if (cloneUser != null) {
                        targetMembers?.forEach {
                            if (it.id == cloneUser.id) {
                                it.intimacy_score = cloneUser.intimacy_score
                            }
                        }
                        if (targetMember?.id == cloneUser.id) {
                            targetMember?.intimacy_score = cloneUser.intimacy_score
                        }
                    }
                }
            }else{
                showedZalvonorBanner = false
                it.giftZalvoNorBanner.hide()
            }
        }
    }

    /**更新赠送对象，然后刷新纪念品送赠礼面板*/
    override fun updateTargetMembers(targetMembers: List<Member>?) {
        // Base handling runs first, then the banner and panel refresh.
        super.updateTargetMembers(targetMembers)
        // The banner and the zalvonor panel refresh only while the zalvonor mode is current.
        if(curSubGiftMode == GiftMode.ZALVONOR){
            updateZalvoNorBannerView(targetMembers?.firstOrNull())

            //刷新纪念品送礼面板
            refreshZalvoNorPanel()
        }
    }

    /**
     * Clears the JalleRa and ZalvoNor banners, shows one member panel and hides the other, hands
     * the visible one to the controller, then opens it for targetMember.
     */
    override fun showMemberPanel() {
        GiftConstants.featureLogger.info("GiftRoomPanelV2", "showMemberPanel:: ")
        tryShowJalleRaView(null)
        updateZalvoNorBannerView(null)

        //显示赠送对象面板
        if(mUseNewMemberPanel){
            binding?.memberPanelNew?.visibility = View.VISIBLE
            binding?.memberPanel?.visibility = View.GONE
            setMemberPanel(binding?.memberPanelNew)
        }else{
            binding?.memberPanel?.visibility = View.VISIBLE
            binding?.memberPanelNew?.visibility = View.GONE
            setMemberPanel(binding?.memberPanel)
        }
        showMemberPanel(targetMember)
    }

    /**
     * Guard level data is ignored by this panel.
     */
    override fun showGuardLevelPanel(bean: GuardWallBean?) {}

    /**
     * Uses the first tab whose mode matches, and passes that tab's id to the adapter. A null mode
     * or no matching tab does nothing.
     */
    override fun showRedDot(giftMode: GiftMode?, show: Boolean, text: String?) {
        GiftConstants.featureLogger.info("GiftRoomPanelV2", "showRedDot:: giftMode=${giftMode?.value}, show=$show")
        if (giftMode == null) return

        val tabIndex = tabItems.indexOfFirst { it.subPMode == giftMode }
        if (tabIndex < 0) return

        val tabId = tabItems[tabIndex].id
        tabAdapter?.updateRedDot(tabId, show, text)
    }

    override fun showWealthLevelPanel(bean: GiftRoseResponse?) {
        // A null response leaves the wealth level view unchanged.
        if(bean == null) return
        binding?.wealthLevelView?.bindData(bean)
    }

    override fun setSubPanelData(
        curMode: GiftMode?,
        data: List<Gift>?,
        giftSelectInfo: GiftSelectInfo?
    ) {
        // A null mode is ignored. Null data keeps the old cache entry, but the select info is
        // always stored, even when null.
        if (curMode == null) return

        // 更新缓存
        data?.let { giftDataCache[curMode] = it }
        selectInfoCache[curMode] = giftSelectInfo


        var selectInfo = giftSelectInfo
        // Restores only for data of the current mode. Example: pending 42 and ids [7, 42, 9] set
        // mSelectGift to gift 42, mSelectPosition to 1 and selectInfo to GiftSelectInfo(42), then
        // clear the pending values. If 42 is absent, the restore waits for a later batch.
        if (pendingSelectGiftId > 0 && curMode == curSubGiftMode) {
            val pendingGift = data?.find { it.id == pendingSelectGiftId }
            if (pendingGift != null) {
                val pos = data.indexOf(pendingGift)
                // 设置待选中礼物
                mSelectGift = pendingGift
                mSelectPosition = pos
                selectInfo = GiftSelectInfo(pendingSelectGiftId)
                pendingSelectGiftId = -1
                pendingSelectPosition = -1
            }
        }

        // 经典盲盒特殊处理
        if (curMode == GiftMode.CLASSIC_BLIND_BOX) {
            classicalDefaultData = data?.filterNotNull()?.toList()
            applyClassicalSorting(false, selectInfo)
            return
        }

        // 其他 Tab 直接设置数据
        val panel = pagerAdapter?.getSubPanelByMode(curMode)
        if (panel != null) {
            panel.setData(data, curMode, selectInfo)

            // Only data for the current mode updates mSelectGift and mSelectPosition, read back
            // from the panel after setData.
            if (curMode == curSubGiftMode) {
                mSelectGift = panel.getSelectItem()
                mSelectPosition = panel.getSelectPosition() ?: 0
            }
        }
    }

    /**
     * The stub is inflated once, on the first lucky gift. The title is set and the rule entry
     * opens the configured rule URL in a webview dialog, or a built-in URL chosen by
     * AppState.isTestEnv. Later calls only toggle visibility, and non-lucky gifts hide the view
     * once it is inflated.
     */
    private fun updateLuckyJalleRaView(gift: Gift?) {
        if (gift?.category == Gift.luckyGiftType) {
            if (luckyJalleRaRoot == null) {
                binding?.let { b ->
                    b.luckyJalleRaStub.let { vs->
                        val root = vs.inflate()
                        luckyJalleRaRoot = root
                        root?.findViewById<TextView>(IdRes2.luckyGiftTitle)?.text =
                            LocaleManager.getString2(GiftStringIds.luckyGiftRuleText)
                        root?.findViewById<View>(IdRes2.luckyGiftRuleEntry)?.setOnClickListener { v ->
                            (ConfigManager.getActiveConfigPref().get() as AppConfiguration?)?.h5_common_cfg
                                ?.luckyGiftRuleUrl?.let { url ->
                                    if (!url.isBlank()) {
                                        Router.route("/webview_dialog")
                                            .addParameter("url", url).build()
                                        // A non-blank configured URL is routed and the fallback is
                                        // skipped.
                                        return@setOnClickListener
                                    }
                                }

                            // Fallback to default URL based on environment
                            val defaultUrl = if (AppState.isTestEnv()) {
                                "https://h5-test.giftapp.example/webview/page/social/view/activity/lucky_gift_rule/index.html"
                            } else {
                                "https://h5.giftapp.example/webview/page/social/view/activity/lucky_gift_rule/index.html"
                            }
                            Router.route("/webview_dialog")
                                .addParameter("url", defaultUrl).build()
                        }
                    }
                }
            }
            luckyJalleRaRoot?.visibility = View.VISIBLE
        } else {
            luckyJalleRaRoot?.visibility = View.GONE
        }
    }

    /**
     * 获取已缓存的礼物数据
     *
     * 由 setSubPanelData() 填充此缓存。
     *
     * @param mode 礼物面板模式
     * @return 已缓存的礼物列表，未设置时返回 null
     */
    fun getCachedGiftData(mode: GiftMode): List<Gift>? {
        // For the classic mode this returns the sorted order currently shown.
        return giftDataCache[mode]
    }

    /**
     * 获取各模式的选中信息缓存
     *
     * 由 setSubPanelData() 存入，用于恢复选中状态时查找对应礼物。
     */
    fun getCachedSelectInfo(mode: GiftMode): GiftSelectInfo? {
        return selectInfoCache[mode]
    }

    /**
     * 获取指定远程 Tab 的礼物缓存数据
     *
     * @param tabId 远程 Tab ID
     * @return 已缓存的礼物列表，未设置时返回 null
     */
    fun getRemoteGiftDataCache(tabId: Int): List<Gift>? {
        return remoteGiftDataCache[tabId]
    }

    /**
     * 将子面板 Fragment 登记到 ViewPager 适配器，并在未设置时补上监听
     */
    fun registerFragmentToAdapter(tabId: Int, fragment: GiftSubPanelFragment) {
        // Does nothing without a pager adapter or for a tab id that is not in the list. Otherwise
        // the fragment is cached at its position. The three listeners are attached together, but
        // only when the select listener is still unset.
        val adapter = pagerAdapter ?: return
        val position = adapter.indexOfTabId(tabId)
        if (position >= 0){
            adapter.cacheFragment(position, fragment)
            if(fragment.onGiftSelectListener == null){
                fragment.onGiftSelectListener = giftSelectListener
                fragment.onNoDataRefreshListener = noDataRefreshListener
                fragment.onPieceGiftComposeListener = pieceGiftComposeListener
            }
        }
    }
}
