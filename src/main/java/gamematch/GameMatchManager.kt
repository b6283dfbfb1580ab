/*
 * Drives the game-match feature: a recurring recommend-playmate request, a register-guide dialog
 * and floating view tied to a server countdown, invite dialogs, and close-pop reporting. The first
 * call to fetchGameRecommend registers a config observer that schedules fetchRunnable. Each later
 * run schedules the next one, using a delay read from recommendDelay. requestCountDownState stores
 * registerGuideData, and the guide methods check it through isCountDownRunning. resetRegisterGuide
 * or onCountDownArriveEnd clears that state, and float-view visibility is announced by posting
 * ShowStateEvent.
 */
package gamematch

import android.os.Handler
import android.os.Looper
import app.auth5.AuthManager
import app.chat.ChatMessageListener
import app.client.NetworkManager
import app.config2.ConfigManager
import app.date.TimeUtils
import app.dialog2.IdleTimer
import app.event.EventBusHelper
import format.DataFormat
import app.invite.InviteRefreshEvent
import app.invite.ShowStateEvent
import app.navigation2.NavigationManager
import app.route.Route2
import app.router2.Router
import service.ServiceLocator
import app.storage.mmkv.StorageManager
import com.luck.picture.lib.tools.DateUtils
import app.util5.DateTimeUtils
import java.util.Date
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.api.enqueueResponse
import com.alrivio.core.common.data.game_match.GmReceiveInviteBean
import com.alrivio.feature.config.bean.GmClientConfig
import com.velneto.game.match.bean.ClosePopParamBean
import com.velneto.game.match.bean.GmParams
import com.velneto.game.match.bean.GmRegisterGuideBean
import com.velneto.game.match.dialog.GmReceiveInviteDialog
import com.velneto.game.match.dialog.GmRegisterGuideDialog
import gamematch2.GameMatchApi
import log.xlog.Logger

/**
 * 游戏匹配与邀请管理器
 * 负责：游戏注册引导、邀请接收、UI弹窗控制
 */
object GameMatchManager {

    // 游戏推荐定时间隔 (毫秒)，每次读取后下标递增
  val recommendDelay: Long
        get() {
            // With no active config, a default GmClientConfig supplies the switch and interval
            // list.
            val cfg = ConfigManager.activeConfigPref.get()?.game_match_client_cfg ?: GmClientConfig()
            // Past the end of the list the index clamps to the last entry, so the final interval
            // repeats. For a list [60, 300], reads give 60, 300, 300 seconds. For an empty list
            // idx becomes -1, getOrNull returns null, and 1200 is used.
            val idx = if (recommendTimerIndex >= cfg.gameRecommendIntervalList.size) {
                cfg.gameRecommendIntervalList.size - 1
            } else {
                recommendTimerIndex
            }
            // List entries are seconds; the getter returns milliseconds.
            val delay = cfg.gameRecommendIntervalList.getOrNull(idx)?.toLong() ?: 1200L
            // Reading this property has a side effect: every read advances the index. Any extra
            // read, even for logging, skips an interval.
            recommendTimerIndex++
            return delay * 1000
        }

    /** 游戏注册引导数据 */
    var registerGuideData: GmRegisterGuideBean? = null

    /** 主线程 Handler */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 获取推荐游戏信息
     */
    private val fetchRunnable = Runnable { fetchGameRecommend() }
    /**
     * Ensures registerConfigListener runs at most once, on the first fetch.
     */
    private var configListenerRegistered = false
    fun fetchGameRecommend() {
        val cfg = ConfigManager.activeConfigPref.get()?.game_match_client_cfg ?: GmClientConfig()
        // When the switch is off this returns before scheduling anything, so the recurring fetch
        // stops until a config change reposts it.
        if (!cfg.gameRecommendSwitch) return
        val api = NetworkManager.createService(GameMatchApi::class.java)
        api.getRecomPlaymate(GmParams()).enqueueApi {
            onSuccess { _, _ -> }
            onError { _, _ -> }
            onFailure { _, _ -> }
        }
        // The config observer is registered once and posts fetchRunnable; later calls post the
        // next fetch themselves, so the recommend fetch keeps recurring.
        if (configListenerRegistered) {
            // Removing before posting keeps at most one pending fetch on the main handler.
            mainHandler.removeCallbacks(fetchRunnable)
            mainHandler.postDelayed(fetchRunnable, recommendDelay)
        } else {
            configListenerRegistered = true
            registerConfigListener()
        }
    }

    // ==================== 游戏注册引导 ====================

    /** 游戏推荐间隔列表的当前下标 */
    private var recommendTimerIndex: Int = 0

    /**
     * 重置游戏注册引导状态
     */
    fun resetRegisterGuide() {
       clearRegisterGuideState()
    }

    /**
     * 查询当前游戏注册引导状态
     */
    fun requestCountDownState(cb: (Boolean) -> Unit) {
        // The callback gets true only when the guide dialog is about to be shown. It gets false on
        // error, on failure, when there is no countdown, when the countdown has expired, or when
        // the guide was already shown today.
        val api = NetworkManager.createService(GameMatchApi::class.java)
        api.getGameRewardInfo()
            .enqueueResponse(false) {
                onSuccess { _, data ->
                    registerGuideData = data
                    // A positive end timestamp only means a countdown exists; whether it is still
                    // running is checked in showRegisterGuideIfNeeded.
                    if ((data?.countDownEndTs ?: 0L) > 0L) {
                        showRegisterGuideIfNeeded(cb)
                    } else {
                        cb(false)
                    }
                }
                onError { _, _ -> cb(false) }
                onFailure { _, _ -> cb(false) }
            }
    }


    /**
     * 弹窗关闭时，上报游戏类型和 meta 类型
     */
    fun reportClosePop(requireRoute: Route2) {
        // Reads the keys "game_type" and "meta_type", unlike requestPlaymate, which reads
        // "game_ty".
        val type = requireRoute.getInt("game_type")
        val metaType = requireRoute.getInt("meta_type")
        val api = NetworkManager.createService(GameMatchApi::class.java)
        api.closePop(
            ClosePopParamBean().apply {
                gameTy = type
                this.metaType = metaType
            }
        ).enqueueApi { }
    }

    /**
     * 显示 [GmReceiveInviteDialog] 接收邀请弹窗
     */
    fun showReceiveInviteDialog(route: Route2) {
        val bean = route.getValue("bean") as? GmReceiveInviteBean
        val nav = NavigationManager
        // bean is null when the route value is missing or not a GmReceiveInviteBean, and it is
        // passed to bindData as is.
        nav.showDialog(GmReceiveInviteDialog().apply { bindData(bean) }, dialogShowConfig = IdleTimer().apply { counter = 3 })
    }

    /**
     * 请求推荐玩伴
     */
    fun requestPlaymate(requireRoute: Route2) {
        val gameTy = requireRoute.getInt("game_ty")
        val api = NetworkManager.createService(GameMatchApi::class.java)
        api.getRecomPlaymate(GmParams().also { it.gameTy = gameTy }).enqueueApi {
            onSuccess { _, _ -> }
            onError { _, _ -> }
            onFailure { _, _ -> }
        }
    }

    fun openRegisterGuideDialog(route: Route2) {
        val nav = NavigationManager
        // Shown with a default IdleTimer config and no bound data.
        val dialog = GmRegisterGuideDialog()
        val topView = IdleTimer()
        nav.showDialog(dialog, dialogShowConfig = topView)
    }

    private fun isCountDownRunning(): Boolean {
        val endTs = registerGuideData?.countDownEndTs ?: 0L
        // countDownEndTs is compared in seconds. Example: end 1000 and now 999500 ms gives 999 <
        // 1000, so it is running. Null data gives end 0, so it is not running.
        val currentTs =  TimeUtils.currentTimeMillis()/1000
        return currentTs < endTs
    }

    /**
     * 今天未弹过时弹出游戏注册引导弹窗，否则更新引导浮窗
     */
    private fun showRegisterGuideIfNeeded(cb: (Boolean) -> Unit) {
        val showGuide = isCountDownRunning()
        if (!showGuide) {
            cb(false)
            logInfo("handlerGameRegisterGuideUI, return [checkNeedShowGameGuide $showGuide]")
            return
        }

        val storage = StorageManager.defaultStorage
        // The last-shown timestamp is stored per user by appending the user id to the key.
        val lastShowTs = storage.getLong("key_gm_register_last_show_ts${AuthManager.userId}")
        val notShowToday = !DateTimeUtils.isToday(Date(lastShowTs))

        if (notShowToday) {
            cb(true)
            // The callback is told true before the dialog route is navigated.
            showGmRegisterGuideDialog()
        } else {
            cb(false)
            // Already shown today, so only the floating view is shown.
            updateGameRegisterGuideFloatView(true)
        }
    }

    /**
     * 跳转游戏注册引导弹窗
     */
    fun showGmRegisterGuideDialog() {
        val bean = registerGuideData
        val showGuide = isCountDownRunning()
        if (bean != null && showGuide) {
            // The bean travels to the dialog route serialized as JSON.
            Router.route("/gm/register/guide")
                .put("bean", bean, DataFormat.JSON)
                .navigate()
            return
        }
        logInfo("showGmRegisterGuideDialog, return [checkNeedShowGameGuide false]")
    }

    /**
     * 更新游戏注册引导浮窗显示状态
     * @param show 是否显示浮窗
     */
    fun updateGameRegisterGuideFloatView(show: Boolean) {
        val showGuide = isCountDownRunning()
        if (!showGuide) {
            logInfo("updateGameRegisterGuideFloatView, return [checkNeedShowGameGuide $showGuide]")
            EventBusHelper.post2(ShowStateEvent(false))
            return
        }

        val nav = NavigationManager
        // The float view is hidden while the current fragment is a ChatMessageListener, whatever
        // show requests.
        val isTopActivity = nav.getCurrentFragment() is ChatMessageListener
        if (isTopActivity) {
            logInfo("updateGameRegisterGuideFloatView, return [${nav.getCurrentFragment()}]")
            EventBusHelper.post2(ShowStateEvent(false))
            return
        }

        EventBusHelper.post2(ShowStateEvent(show))
        logInfo("updateGameRegisterGuideFloatView:$show")
    }

    /**
     * 清除游戏注册引导状态
     */
    private fun clearRegisterGuideState() {
        // Unlike onCountDownArriveEnd, this also posts InviteRefreshEvent.
        registerGuideData = null
        EventBusHelper.post2(ShowStateEvent(false))
        EventBusHelper.post2(InviteRefreshEvent())
    }

    /**
     * 游戏注册倒计时结束回调
     */
    fun onCountDownArriveEnd() {
        logInfo("onGameRegisterCountDownArriveEnd")
        EventBusHelper.post2(ShowStateEvent(false))
        // The hide event is posted before the data is cleared, so listeners reacting to it still
        // see the old registerGuideData.
        registerGuideData = null
    }

    /**
     * 输出日志
     */
    fun logInfo(msg: String) {
        // Every message is prefixed with the module tag before it goes to the logger.
        val logMsg = "GameMatchModule $msg"

        logToTracker(logMsg)
    }

    /**
     *  注册配置变化监听
     */
    private fun registerConfigListener() {
        // Each config change with the switch on cancels the pending fetch and reschedules it,
        // advancing the interval index. With the switch off it leaves any pending fetch in place,
        // and that fetch then stops at the switch check.
        ConfigManager.activeConfigPref.observe { baseConfig ->
            val cfg = baseConfig?.game_match_client_cfg ?: GmClientConfig()
            if (!cfg.gameRecommendSwitch) return@observe
            mainHandler.removeCallbacks(fetchRunnable)
            mainHandler.postDelayed(fetchRunnable, recommendDelay)
        }
    }

    /**
     * 通过 Logger 服务输出日志
     */
    private fun logToTracker(msg: String) {
        // Catching Throwable means neither a failed service lookup nor a logger error ever reaches
        // the caller.
        try {
            val logger = ServiceLocator.getService(Logger::class.java)
            logger?.i("GameMatchModule", msg)
        } catch (_: Throwable) {
        }
    }

}
