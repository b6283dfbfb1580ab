/*
 * Keeps a list of room activity entries and mirrors the shown ones into a Banner carousel and its
 * optional dot indicator. Callers call bindBanner first, then push per-type changes through
 * updateBanner or updateBannerConfig. handleBannerData chooses between adding, removing or
 * updating an entry in place, and each change to the set of pages ends in updateVisiblePages. That
 * method keeps the entries whose isShow is true, picks a start page, calls setPages and then
 * checkVisible to show or hide the views. Two collectors started in init repeat that refresh on a
 * WithdrawEvent and on a mining upgrade to level 5, using the banner stored by bindBanner.
 */
package com.cydanix.dranolor.dranolor_api.activity

import android.graphics.Color
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.cydanix.ViewUtils
import com.cydanix.view.banner.Banner
import com.cydanix.view.banner.DashPointView
import com.alrivio.core.common.kotlin_ext.launchSafe
import app.event.FlowEventBus
import app.event.WithdrawEvent
import room.gameentry.BannerViewFactory
import room.gameentry.RoomActivityBannerConfig
import room.gameentry.RoomActivityInfo
import room.gameentry.RoomActivityType
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import log.xlog.Logger
import app.mining.model.MiningEvent
import app.router2.Router
import service.ServiceLocator

/**
 * 直播间Banner入口控制类
 * 负责管理和控制房间内Banner入口的显示、更新和刷新逻辑
 * 实现了DefaultLifecycleObserver接口，跟随传入的Lifecycle管理生命周期
 */
class BannerEnterUpdateHelper(
    // 用于生命周期管理的Lifecycle对象
    lifecycle: Lifecycle,
) : DefaultLifecycleObserver {
    // 日志标签，用于调试和日志输出
    private val logTag = "BannerEnterUpdateHelper"
    // 当前绑定的Banner视图
    private var banner: Banner? = null

    // Banner的指示点视图（可选，用于显示当前页面指示器）
    private var indicatorView: DashPointView? = null

    // 房间活动信息列表，存储所有需要展示的活动Banner信息
    private val activityInfoList: MutableList<RoomActivityInfo> = mutableListOf()

    // Banner配置对象，包含自动播放、当前页面tag等配置
    private var config: RoomActivityBannerConfig = RoomActivityBannerConfig(true, null)

    // 初始化代码块，在Lifecycle的协程作用域内监听事件流
    init {
        // 添加生命周期观察者
        lifecycle.addObserver(this)

        // 收到WithdrawEvent后刷新全部banner
        lifecycle.coroutineScope.launchSafe {
            // 创建事件流，订阅WithdrawEvent事件
            val flow = FlowEventBus.subscribe(WithdrawEvent::class.java)

            // 收集事件流数据
            flow.collect(object : FlowCollector<WithdrawEvent> {
                override suspend fun emit(value: WithdrawEvent) {
                    // If bindBanner has not run yet, or was given null, the event is dropped and
                    // nothing is queued for later.
                    val banner = this@BannerEnterUpdateHelper.banner ?: return
                    notifyAllBannerChange(banner, indicatorView)
                }
            })
        }

        // 等级更新到5时，延迟1秒刷新全部banner
        lifecycle.coroutineScope.launchSafe {
            // 创建事件流，订阅MiningUpgradeEvent事件
            val flow = FlowEventBus.subscribe(MiningEvent.MiningUpGradeEvent::class.java)

            // 收集事件流数据
            flow.collect(object : FlowCollector<MiningEvent.MiningUpGradeEvent> {
                override suspend fun emit(value: MiningEvent.MiningUpGradeEvent) {
                    // 只有新等级为5时才执行刷新
                    val newLevelInfo = value.newLevel
                    // Only an upgrade to exactly level 5 passes; for example, a new level of 4 or
                    // 6 returns at once.
                    if (newLevelInfo != 5) {
                        return
                    }

                    // 延迟1秒后再刷新banner
                    delay(1000L)
                    // The field is read after the one-second delay, so a banner bound or replaced
                    // during that second is the one refreshed.
                    val banner = this@BannerEnterUpdateHelper.banner ?: return
                    notifyAllBannerChange(banner, indicatorView)
                }
            })
        }
    }

    /**
     * 检查Banner的可见性状态
     * 根据新用户UI与提现入口的展示状态决定是否显示Banner
     * 
     * @param visibleActivityInfoList 可见的活动信息列表
     * @param banner Banner视图对象
     * @param indicatorView 指示点视图对象
     */
    private fun checkVisible(
        visibleActivityInfoList: List<RoomActivityInfo>,
        banner: Banner,
        indicatorView: DashPointView?
    ) {
        val types = visibleActivityInfoList.map { it.type }
        // An empty visible list hides both views without querying either router path.
        if (visibleActivityInfoList.isEmpty()) {
            logDebug("checkVisible: empty list, hide banner")
            ViewUtils.hide(banner)
            indicatorView?.let { ViewUtils.hide(it) }
            return
        }

        // The `as? Boolean == true` check turns a null or non-Boolean navigation result into
        // false, so in that case the banner is shown by the branch below.
        val needShowNewUserUi = Router.route("/check/use/new/user/style/ui")
            .navigation() as? Boolean == true

        if (!needShowNewUserUi) {
            logDebug("checkVisible: needShowNewUserUi=false(level>=limit), show banner, types=$types")
            ViewUtils.show(banner)
            indicatorView?.let { ViewUtils.show(it) }
            return
        }

        // This is only reached in the new-user style. Here a null or non-Boolean result counts as
        // no withdraw entrance, which leads to the banner being shown.
        val showedWithdraw = Router.route("/is/show/live/room/withdraw/entrance")
            .navigation() as? Boolean == true

        // In the new-user style, the banner and the withdraw entrance are never visible together:
        // the banner is hidden while the entrance shows.
        if (showedWithdraw) {
            logDebug("checkVisible: needShowNewUserUi=true, showedWithdraw=true, hide banner, types=$types")
            ViewUtils.hide(banner)
            indicatorView?.let { ViewUtils.hide(it) }
        } else {
            logDebug("checkVisible: needShowNewUserUi=true, showedWithdraw=false, show banner, types=$types")
            ViewUtils.show(banner)
            indicatorView?.let { ViewUtils.show(it) }
        }
    }
    
    /**
     * 处理Banner配置更新
     * 根据配置变化更新banner的自动播放和当前页面
     * 
     * @param banner Banner视图对象
     * @param config 新的配置信息
     */
    private fun handleBannerConfig(banner: Banner, config: RoomActivityBannerConfig?) {
        // A null config leaves the stored autoplay flag and tag unchanged.
        config ?: return
        val before = this.config
        "handleBannerConfig: newConfig=$config beforeConfig =$before"
        // The tag is compared by identity (===), so an equal but distinct tag object still counts
        // as a change and re-applies the settings.
        if (before.isAutoPlay == config.isAutoPlay && before.tag === config.tag) {
            return
        }
        banner.setAutoPlay(config.isAutoPlay)
        // A tag only moves the current page when autoplay is off; with autoplay on, the tag is
        // stored but not used to jump.
        if (!config.isAutoPlay) {
            config.tag?.let { banner.setCurrentPageByTag(it) }
        }
        // The fields are copied into the stored config object instead of replacing the reference;
        // updateVisiblePages reads them on the next refresh.
        before.tag = config.tag
        before.isAutoPlay = config.isAutoPlay
        return
    }

    /**
     * 处理Banner数据更新
     * 管理活动信息的添加、更新和删除
     * 
     * @param banner Banner视图对象
     * @param indicatorView 指示点视图对象
     * @param type Banner类型
     * @param isShow 是否显示
     * @param any 业务数据
     * @param config Banner配置
     */
    private fun handleBannerData(
        banner: Banner,
        indicatorView: DashPointView?,
        type: RoomActivityType,
        isShow: Boolean,
        any: Any?,
        config: RoomActivityBannerConfig?
    ) {
        // The match is by identity, and new entries are only created when no match exists, so the
        // list holds at most one entry per type.
        val existingInfo = activityInfoList.find { it.type === type }
        logDebug("handleBannerData: type=$type, isShow=$isShow, existingInfo=${existingInfo != null}")
        "handleBannerData: type=$type, isShow=$isShow, any=$any, existingInfo=$existingInfo"
        // If there is no entry and isShow is false, nothing is stored, so hiding an unknown type
        // does nothing.
        if (existingInfo == null) {
            if (isShow) {
                notifyBannerAdd(banner, indicatorView, type, any)
                return
            }
            "handleBannerData: No action for type=$type, isShow=$isShow, any=$any"
            return
        }

        // 记录之前的状态用于比较
        val beforeIsShow = existingInfo.isShow
        // 更新现有信息的显示状态和业务数据
        existingInfo.isShow = isShow
        // The data is overwritten even when the entry stays hidden, so a later show renders the
        // latest data.
        existingInfo.businessData = any

        // A change from hidden to hidden only stores the new data and does not touch the banner.
        if (!beforeIsShow && !isShow) {
            // 如果之前就没有展示过，并且这次也不展示，实际无逻辑运行
            "handleBannerData: No change for type=${type}, isShow=${isShow}, any=${any}"
            return
        }

        // There are three cases. Hidden to shown triggers a full refresh. Shown to hidden deletes
        // the entry from the list, so a later show re-creates it through notifyBannerAdd. Shown to
        // shown updates the existing page views in place.
        if (beforeIsShow != isShow) {
            if (isShow) notifyBannerAddIfExist(banner, indicatorView, type, existingInfo)
            else notifyBannerRemove(banner, indicatorView, type)
        } else {
            notifyBannerUpdate(banner, type, indicatorView, existingInfo)
        }

    }

    /**
     * 初始化绑定Banner
     * 设置Banner的外观、行为和页面数据
     * 
     * @param banner Banner视图对象
     * @param indicatorView 指示点视图对象
     */
    fun bindBanner(banner: Banner?, indicatorView: DashPointView?) {
        // These fields are what the event collectors in init refresh; binding null stops those
        // refreshes.
        this.banner = banner
        this.indicatorView = indicatorView

        // 设置指示器选中状态的颜色（白色）
        indicatorView?.apply {
            setPointSelectColor(Color.parseColor("#FFFFFF"))
        }
        // 设置指示器未选中状态的颜色（半透明白色）
        indicatorView?.apply {
            setPointColor(Color.parseColor("#80FFFFFF"))
        }
        // The current stored config applies here. The pages get the whole list, hidden entries
        // included; the isShow filter is only applied in updateVisiblePages.
        banner?.setAutoPlay(config.isAutoPlay)
        banner?.setAutoTurningTime(3000L)
        banner?.setIndicator(indicatorView, false)
        banner?.setHolderCreator(BannerViewFactory())  // 设置Banner-item的View工厂
        banner?.setPages(activityInfoList)
    }

    /**
     * 清空活动信息列表
     */
    fun clearActivityInfoList() {
        activityInfoList.clear()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Adding the observer in init replays onCreate if the lifecycle is already past it, so the
        // list is cleared at that point too.
        clearActivityInfoList()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * 通知Banner全量刷新
     * 重新设置所有页面数据并更新可见性
     */
    private fun notifyAllBannerChange(banner: Banner, indicatorView: DashPointView?) {
        val infoList = activityInfoList
        "notifyAllBannerChange: activityInfoList size=${infoList.size}"
        // Every add, remove and event-driven change funnels into this full reset of the pages.
        updateVisiblePages(banner, indicatorView)
    }

    /**
     * 添加Banner
     * 创建新的活动信息并添加到列表中
     * 
     * @param type Banner类型
     * @param any 业务数据
     */
    private fun notifyBannerAdd(
        banner: Banner,
        indicatorView: DashPointView?,
        type: RoomActivityType,
        any: Any?
    ) {
        "notifyBannerAdd: type=$type, any=$any"
        // The sort key is taken from the type when the entry is created and is not re-read later.
        val roomActivityInfo = RoomActivityInfo(type, true, type.sort, any)
        activityInfoList.add(roomActivityInfo)
        // Sorting after each insert keeps the list ascending by sort. A removed entry that is
        // shown again is re-created, so it returns to its sorted position.
        sortActivityInfoList() 
        notifyAllBannerChange(banner, indicatorView)
    }

    /**
     * 如果存在则添加Banner
     * 用于更新已存在但状态变化的Banner
     * 
     * @param type Banner类型
     * @param roomActivityInfo 活动信息对象
     */
    private fun notifyBannerAddIfExist(
        banner: Banner,
        indicatorView: DashPointView?,
        type: RoomActivityType,
        roomActivityInfo: RoomActivityInfo
    ) {
        "notifyBannerAddIfExist: type=$type, roomActivityInfo=$roomActivityInfo"
        // handleBannerData has already stored the new isShow and data on this entry, so only the
        // refresh is left.
        notifyAllBannerChange(banner, indicatorView)
    }

    /**
     * 移除Banner
     * 从活动信息列表中删除指定类型的Banner
     * 
     * @param type 要移除的Banner类型
     */
    private fun notifyBannerRemove(
        banner: Banner,
        indicatorView: DashPointView?,
        type: RoomActivityType
    ) {
        "notifyBannerRemove: type=$type"
        // The entry is deleted rather than flagged; if no entry has this type, no refresh happens.
        val info = activityInfoList.find { it.type === type }
        if (info != null) {
            // 从列表中移除对应的Banner信息
            activityInfoList.remove(info)
            notifyAllBannerChange(banner, indicatorView)
        }
    }

    /**
     * 更新Banner
     * 更新现有Banner的业务数据，找不到对应item时全量刷新
     * 
     * @param type Banner类型
     * @param roomActivityInfo 活动信息对象
     */
    private fun notifyBannerUpdate(
        banner: Banner,
        type: RoomActivityType,
        indicatorView: DashPointView?,
        roomActivityInfo: RoomActivityInfo
    ) {
        "notifyBannerUpdate: type=$type, roomActivityInfo=$roomActivityInfo"
        // Page views tagged with this type receive the new data without resetting the pages. If no
        // view is found, the code falls back to a full refresh.
        val itemList = banner.findBannerItemByTag(type)
        if (!itemList.isNullOrEmpty()) {
            itemList.forEach {
                it.updateBannerData(roomActivityInfo.businessData)
            }
        } else {
            notifyAllBannerChange(banner, indicatorView)
        }
    }

    /**
     * 更新Banner配置
     * 公开方法，供外部调用更新配置
     * 
     * @param banner Banner视图对象
     * @param config 新的配置信息
     */
    fun updateBannerConfig(banner: Banner, config: RoomActivityBannerConfig?) {
        handleBannerConfig(banner, config)
    }

    /**
     * 更新Banner状态
     * 这是外部调用的主要方法，用于更新Banner的各种状态
     * 
     * @param banner Banner视图对象
     * @param indicatorView 指示点视图对象
     * @param type Banner类型
     * @param isShow 是否显示
     * @param any 业务数据
     * @param config Banner配置
     */
    fun updateBanner(
        banner: Banner,
        indicatorView: DashPointView?,
        type: RoomActivityType,
        isShow: Boolean,
        any: Any?,
        config: RoomActivityBannerConfig?
    ) {
        // 更新Banner数据和配置
        handleBannerData(banner, indicatorView, type, isShow, any, config)
        // Data is handled before config, so any refresh in the data step uses the old config. For
        // example, showing type X with config (false, X) first builds the pages with the previous
        // start index, and handleBannerConfig then jumps to X's page.
        handleBannerConfig(banner, config)
    }

    fun release() {
    }

    /**
     * 更新可见页面
     * 核心方法，负责：
     * 1. 过滤出需要显示的Banner
     * 2. 更新Banner的页面数据
     * 3. 设置当前显示页面
     * 4. 控制Banner的可见性
     */
    private fun updateVisiblePages(banner: Banner, indicatorView: DashPointView?) {
        // 过滤出所有显示的activityInfo
        val visibleActivityInfoList = activityInfoList.filter {
            it.isShow == true
        }

        // 初始化Banner的自动播放配置
        banner.setAutoPlay(config.isAutoPlay)
        val autoPlay = config.isAutoPlay
        var selectIndex = 0
        // With autoplay on, the carousel always starts at page 0. For example, with visible
        // entries [A, B, C], autoplay off and tag B, selectIndex is 1; if tag B is not visible, it
        // falls back to 0.
        if (!autoPlay && config.tag != null) {
            // 如果不自动播放且有指定tag，找到对应tag的索引
            selectIndex = visibleActivityInfoList.find { it.type === config.tag }
                ?.run { visibleActivityInfoList.indexOf(this) } ?: 0
        }
        // The pages are set before the visibility check, so a hidden banner still holds the
        // current page data.
        banner.setPages(visibleActivityInfoList, selectIndex)
        checkVisible(visibleActivityInfoList, banner, indicatorView)
    }

    /**
     * 排序活动信息列表
     * 按sort值升序排序
     */
    private fun sortActivityInfoList() {
        // Lists of size 0 or 1 are already in order, so the sort is skipped.
        if (activityInfoList.size > 1) {
            activityInfoList.sortWith(SortComparator())
        }
    }

    /**
     * 排序比较器，按活动信息的sort值比较
     */
    private class SortComparator : Comparator<RoomActivityInfo> {
        override fun compare(o1: RoomActivityInfo, o2: RoomActivityInfo): Int {
            // The comparison is ascending by sort; sortWith on a MutableList is stable, so entries
            // with equal keys keep their insertion order.
            return compareValues(o1.sort, o2.sort)
        }
    }

    /**
     * 统一的日志输出方法
     */
    private fun logDebug(message: String) {
        // A logging failure is swallowed, and a missing Logger service just means nothing is
        // logged.
        try {
            val svc = ServiceLocator.getService(Logger::class.java)
            svc?.i(logTag, message)
        } catch (e: Throwable) {
            // 忽略日志错误
        }
    }
}
