/*
 * Shows or hides a boss-room entry on the farm map and, on click, asks the server for a
 * recommended boss room and routes into that live room. dispatchCreate starts collecting the root
 * view model's game-info flow, and each non-null emission stores the level and reruns the
 * visibility checks. loadModel binds the entry view and its click handler, onStop hides the view,
 * and dispatchDestroy releases its video. The view reference and stored level are shared between
 * the flow callback and these lifecycle callbacks.
 */
package com.velneto.game.mining.component.subcomponent

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import api.MiningApiService
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.locale2.LocaleManager
import app.router2.Router
import com.cydanix.DangerousFuncChecker
import com.alrivio.base.component.MVVMComponent
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.bean.MiningGameInfoBean
import com.velneto.game.mining.dialog.MiningGameDialog
import com.velneto.game.mining.view.FarmGameBossEntryView
import com.velneto.game.mining.view.MiningGameView
import com.velneto.game.mining.viewmodel.MiningGameComponentViewModel
import config.isNotReviewing
import guide.MiningGameRepository

/**
 * 种田页 Boss 入口，点击后跳转 Boss 房间。
 */
class FarmGameBossEntryComponent :
    MVVMComponent<MiningGameView, MiningGameRepository, FarmGameBossEntryComponent.MyViewModel>() {

    /**
     * Resolved on first use in dispatchCreate; if it is null, the flow is never collected and
     * visibility is only changed by onStop.
     */
    private val mViewModel: MiningGameComponentViewModel? by lazy {
        componentContext.getRootViewModel<MiningGameComponentViewModel>()
    }

    /** 入口视图，由本 Component 控制显隐。 */
    private var entryView: FarmGameBossEntryView? = null

    /** 当前种田等级；初始为 0。 */
    private var currentMineLevel = 0

    override fun loadModel() {
        super.loadModel()
        // Stays null when the view or binding is missing; every later use is null-safe, so show,
        // hide and release then do nothing.
        entryView = view?.binding?.layoutMapArea?.bossEntryView
        entryView?.apply {
            setOnNoDoubleClickListener(onClick = { enterBossRoom() })
        }
    }

    /**
     * 拉取推荐的 Boss 房间并进入；没有可进入的房间时弹出提示。
     */
    private fun enterBossRoom() {
        componentScope.launchSafe {
            runCatching {
                val bean = MiningApiService.create()
                    .recommendRoomBoss()
                // A null response or missing id becomes 0, so any id that is not positive, such as
                // 0 or -1, falls through to the toast.
                val targetRoomId = bean?.roomId ?: 0
                if (targetRoomId > 0) {
                    val liveParamsBean = LiveParamsBean()
                        .apply { room_id = targetRoomId }
                        .apply { n_type = 1 }
                        .apply { come_from = "farm_boss_entry" }
                        .apply { isNeedAutoOpenBoss = true }
                    // The params carry the room id plus the auto-open-boss flag, so the live room
                    // can act on the boss as soon as it opens.
                    Router.route("/friend/live")
                        .addParameter("live_params", liveParamsBean)
                        .build()
                } else {
                    ToastUtils.showTextToast(LocaleManager.getString2(MiningStrings.noBossRoomTip))
                }
            }.onFailure { error ->
                error.handleError()
            }
        }
    }

    /** 收集种田信息，刷新入口显隐。 */
    private class BossInfoCollector(
        private val owner: FarmGameBossEntryComponent
    ) : FlowCollector<MiningGameInfoBean?> {
        /**
         * Runs once per flow emission and forwards to the owner, which drops null values.
         */
        override suspend fun emit(value: MiningGameInfoBean?) {
            owner.applyMineInfo(value)
        }
    }

    private fun applyMineInfo(miningGameInfoBean: MiningGameInfoBean?) {
        // Null info keeps the previous level and leaves the current visibility untouched.
        miningGameInfoBean ?: return
        val level = miningGameInfoBean.currentMineLevel()
        currentMineLevel = level
        refreshVisibility()
    }

    /**
     * 显隐开关：
     * 1) level < 配置的最低等级（默认 5） → 隐藏；
     * 2) 种田 Dialog 打开 → 隐藏；
     * 3) isNotReviewing 命中 → 隐藏；
     * 4) room_boss_cfg 的 farm entry 开关关闭 → 隐藏；
     * 5) 否则 → 显示。
     */
    private fun refreshVisibility() {
        // Config is read on every refresh; when the limit is absent it is 5, so level 4 hides the
        // entry and level 5 moves on to the next check.
        val appConfiguration = ConfigManager.getActiveConfigPref().get() as AppConfiguration?
        val minLevel = appConfiguration?.productLab?.liveRoomBannerUIMineLimitLevel ?: 5
        if (currentMineLevel < minLevel) {
            entryView?.hide()
            return
        }
        // Checks run in order and the first match hides and returns, so the view is shown only
        // when all four pass.
        if (MiningGameDialog.isShowing()) {
            entryView?.hide()
            return
        }
        if (DangerousFuncChecker.getPersistedConfig().isNotReviewing()) {
            entryView?.hide()
            return
        }
        // Missing config or switch counts as on, so only an explicit false hides the entry here.
        val farmEntrySwitchOn = (ConfigManager.getActiveConfigPref().get() as AppConfiguration?)
            ?.room_boss_cfg?.isFarmEntrySwitch ?: true
        if (!farmEntrySwitchOn) {
            entryView?.hide()
            return
        }
        entryView?.show()
    }

    /**
     * After a stop the entry stays hidden until a new emission reruns refreshVisibility.
     */
    override fun onStop() {
        super.onStop()
        entryView?.hide()
    }

    override fun dispatchCreate() {
        super.dispatchCreate()
        // The custom handler only prints the stack trace of an uncaught exception from collecting.
        componentScope.launchSafe(CoroutineErrorHandler(CoroutineExceptionHandler.Key)) {
            mViewModel?.gameInfoFlow
                ?.collect(BossInfoCollector(this@FarmGameBossEntryComponent))
        }
    }

    override fun dispatchDestroy() {
        super.dispatchDestroy()
        entryView?.releaseVideo()
    }

    companion object

    class MyViewModel : ViewModel()

    /**
     * Built with CoroutineExceptionHandler.Key so the coroutine context treats this element as its
     * exception handler.
     */
    private class CoroutineErrorHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }
}
