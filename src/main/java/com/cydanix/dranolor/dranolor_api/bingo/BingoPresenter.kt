/*
 * Drives a web-page bingo fragment inside a room fragment and keeps the room's bingo entry button
 * and banner in step with it. Bus events (BingoEvent types, withdraw and boss-game events) and
 * socket messages are collected from onCreate, and most of them end in handleBingoFragment. That
 * method chooses remove, hide, show or open by checking the listener flags and whether a fragment
 * tagged "Bingo_fragment" exists in the parent's child fragment manager. Each transition then
 * calls onFragmentShown, onFragmentHidden or onFragmentClosed, which notify gamePresenter, iView
 * and listener. The state shared by these steps is bingoFragment, inBingoGame and currentNum.
 */
package com.cydanix.dranolor.dranolor_api.bingo

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.config2.ConfigManager
import app.event.FlowEventBus
import app.event.WithdrawEvent
import app.dranolor.state.DranoLorState
import app.game.GameVisibilityListener
import app.router2.Router
import app.wss2.WssMessageManager
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.cydanix.dranolor.dranolor_api.activity.RoomGamePresenter
import com.cydanix.dranolor.dranolor_api.boss.RoomBossListener
import com.cydanix.dranolor.dranolor_api.databinding.FragmentPublicLiveBinding
import com.alrivio.core.common.data.zalvonor.BingoProcessMsgBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.H5CommonConfigBean
import com.alrivio.feature.webview.ui.WebViewFragment
import dranolor.room.callback.DranoLorRoomCallback
import bingo.BingoEnterInfo
import bingo.BingoEvent
import bingo.BingoLog
import app.common.logger
import room.gameentry.RoomActivityBannerConfig
import room.gameentry.RoomActivityType
import room.gameentry.RoomGameEvent
import room.gameentry.RoomGameStatus
import room.gameentry.RoomGameType
import kotlinx.coroutines.delay

/**
 * gamePresenter may be null; every show-status notification is then skipped while the view and
 * listener updates still run.
 */
class BingoPresenter(
    private val iView: DranoLorRoomCallback,
    private val parentFra: Fragment,
    private val gamePresenter: RoomGamePresenter?,
    private val listener: Listener,
) : DefaultLifecycleObserver, RoomBossListener {

    /**
     * Set only by openBingoFragment and cleared only by removeBingoFragment; handleBingoFragment
     * treats a non-null value with no tagged fragment as an open still in progress.
     */
    var bingoFragment: WebViewFragment? = null
        private set

    /**
     * Set from the current room by checkBingoGame, forced true by openGameFromMsg and false by
     * resetBingoGame; read when a boss game closes, to decide whether bingo reopens.
     */
    private var inBingoGame = false

    private var latestWithdrawEvent: WithdrawEvent? = null

    interface Listener : GameVisibilityListener {
        fun isShowBingo(): Boolean
        fun isSupportRoom(): Boolean
    }

    /**
     * addObserver replays lifecycle events already passed, so onCreate's subscriptions start here
     * at once if the parent is already created.
     */
    init {
        parentFra.lifecycle.addObserver(this)
        // 注册到 RoomGamePresenter
        gamePresenter?.registerGamePresenter(RoomGameType.Bingo, this)
    }

    /**
     * Main-looper handler for delayed JS calls and event emits; onDestroy clears its pending
     * callbacks.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Stays -1 until a number arrives; every BingoEnterInfo built with the cached value carries
     * it.
     */
    private var currentNum: Int = -1  // 当前数字

    /**
     * The number is cached even when nothing is shown. The entry is shown only for a supported
     * room with bingo allowed and a fragment that exists but is hidden; with no fragment added,
     * isBingoFragmentHidden returns false and nothing is sent. This method never sends a hide for
     * the entry.
     */
    fun updateEnterView(currentNum: Int) {
        this.currentNum = currentNum  // 缓存当前数字
        val isSupportRoom = listener.isSupportRoom()
        val isShowBingo = listener.isShowBingo()
        val isShow = isSupportRoom && isShowBingo && isBingoFragmentHidden()

        BingoLog.logMessage("BingoPresenter updateEnterView " + hashCode() + " isSupportRoom:" + isSupportRoom + " isShowBingo:" + isShowBingo + " isShowEnter:" + isShow + " currentNum:" + currentNum, true)
        if (!isShow) return
        iView.notifyRoomActivityEnterStatusChange(RoomActivityType.Bingo, true, BingoEnterInfo(isShow, currentNum))
    }

    override fun onRoomBossChanged() {
        handleBingoFragment(false)
    }

    /**
     * PageShowBefore goes out before the route is built, so it is sent even when the result is not
     * a WebViewFragment and the method returns. A null config falls back to a default
     * H5CommonConfigBean for the page URL.
     */
    fun openBingoFragment(fm: FragmentManager) {
        notifyPageShowBefore()
        val appConfiguration: AppConfiguration? = ConfigManager.getActiveConfigPref().get()
        val h5CommonCfg = appConfiguration?.h5_common_cfg ?: H5CommonConfigBean()
        val bingoH5 = h5CommonCfg.bingoH5

        val fragment = Router.route("route://webview")
            .addParameter("url", bingoH5)
            .addParameter("show_title_bar", false)
            .build() as? WebViewFragment ?: return

        // 设置callback监听webHide
        fragment.setWebViewCallback(object : WebViewFragment.WebViewCallback {
            // Closing the page posts BingoEvent(2), which the collector turns into a hide, not a
            // removal, so the page state survives.
            override fun webHide() {
                handler.post {
                    FlowEventBus.tryEmit(BingoEvent(2))
                }
            }
        })

        bingoFragment = fragment

        // The tag is how every other method finds this fragment. commit runs later, so until it
        // executes findFragmentByTag misses it and only bingoFragment guards against a second
        // open.
        val add = fm.beginTransaction()
        add.replace(ViewIds2.bingoContainer, fragment, "Bingo_fragment")
        add.commit()

        BingoLog.logMessage("addBingoFragment replace", true)
        onFragmentShown()
    }

    /**
     * A null room or one not in a game only clears the flag. Otherwise, true opens the page
     * through a delayed BingoEvent(3), and false just shows the entry with the cached number.
     */
    fun checkBingoGame(isOpenFra: Boolean) {
        val room: DranoLorRoom? = DranoLorState.currentRoom
        val inBingoGame = room != null && room.isInBingoGame()
        this.inBingoGame = inBingoGame
        if (inBingoGame) {
            if (isOpenFra) {
                openGameFromServer()
            } else {
                iView.notifyRoomActivityEnterStatusChange(RoomActivityType.Bingo, true, BingoEnterInfo(true, currentNum))
            }
        }
    }

    fun setBinding(mBinding: FragmentPublicLiveBinding?) {
    }

    /**
     * Emitting 5 ends in handleBingoFragment with isOpenBingo false, which removes the page.
     */
    fun resetBingoGame() {
        inBingoGame = false
        FlowEventBus.tryEmit(BingoEvent(5))
    }

    /**
     * Checks run in this order: close, hide, existing fragment, pending open, then open. For
     * example, event 1 with a hidden fragment shows it; event 3 with a visible one does nothing;
     * isOpenBingo false with no tagged fragment returns without clearing bingoFragment.
     */
    fun handleBingoFragment(isOpenBingo: Boolean, isHideBingo: Boolean = false, isForceOpen: Boolean = false) {
        try {
            if (!listener.isShowBingo()) {
                BingoLog.logMessage("handleBingoFragment not show", true)
                return
            }
            if (!parentFra.isAdded) {
                BingoLog.logMessage("handleBingoFragment isAdded = false", true)
                return
            }
            val isSupportRoom = listener.isSupportRoom()
            val isShowBingo = isOpenBingo && isSupportRoom
            BingoLog.logMessage("handleBingoFragment isOpenBingo -> $isOpenBingo, isHide -> $isHideBingo, isForceOpen -> $isForceOpen,isSupportRoom -> $isSupportRoom, isShowBingo -> $isShowBingo", true)
            val fm = parentFra.childFragmentManager
            val fragment = fm.findFragmentByTag("Bingo_fragment")
            // An unsupported room is handled exactly like a close request.
            if (!isShowBingo) {
                if (fragment != null) {
                    removeBingoFragment()
                }
                return
            }

            if (isHideBingo) {
                hideBingoFragment()
                return
            }
            if (fragment != null) {
                if (fragment.isHidden && isForceOpen) {
                    BingoLog.logMessage("handleBingoFragment before hidden", true)
                    showBingoFragment()
                } else {
                    BingoLog.logMessage("handleBingoFragment has exist", true)
                }
                return
            }
            if (bingoFragment != null) {
                BingoLog.logMessage("handleBingoFragment double click", true)
                return
            }
            openBingoFragment(fm)
        } catch (e: Throwable) {
            val stackTraceString = Log.getStackTraceString(e)
            BingoLog.logMessage("handleBingoFragment Throwable -> $stackTraceString", true)
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)

        // Only finished rounds update the entry, with the round's current number or -1 when game
        // info is missing.
        parentFra.lifecycleScope.launchSafe {
            WssMessageManager.subscribe<BingoProcessMsgBean>("BingoProcessMessage").collect { bean ->
                bean?.let { nonNullBean ->
                    val dataBean = nonNullBean.bean
                    dataBean?.let { nonNullDataBean ->
                        if (!parentFra.isAdded) return@collect
                        if (nonNullDataBean.isFinished()) {
                            val num = nonNullDataBean.gameInfo?.curNum ?: -1
                            updateEnterView(num)
                        }
                    }
                }
            }
        }

        // Raw socket messages are passed unchanged to the page as JSON, and only while the page is
        // attached.
        parentFra.lifecycleScope.launchSafe {
            WssMessageManager.subscribeData("BingoProcessMessage")
                .collect { message ->
                    if (!parentFra.isAdded) return@collect
                    val currentFragment = bingoFragment
                    if (currentFragment != null && currentFragment.isAdded()) {
                        currentFragment.callJSMethod("bingoPlayIM", message.json)
                    }
                }
        }

        // After a 500 ms pause, canWithdraw false opens the page if a game is running, while true
        // only shows the entry. The collector is sequential, so later withdraw events wait out the
        // pause.
        parentFra.lifecycleScope.launchSafe {
            FlowEventBus.subscribe(WithdrawEvent::class.java)
                .collect { event ->
                    logger.iAndSave("BingoPresenter", "WidthDrawEvent " + event.canWithdraw, true)
                    latestWithdrawEvent = event
                    delay(500)
                    checkBingoGame(!event.canWithdraw)
                }
        }

        parentFra.lifecycleScope.launchSafe {
            FlowEventBus.subscribe(BingoEvent::class.java)
                .collect { event ->
                    BingoLog.logMessage("BingoEvent " + event.type, true)
                    // 1 and 6 force a hidden page back into view, while 3 and 4 open it only if
                    // absent.
                    when (event.type) {
                        1, 6 -> {
                            handleBingoFragment(isOpenBingo = true, isHideBingo = false, isForceOpen = true)
                        }

                        // 2: 网页关闭时隐藏
                        2 -> {
                            handleBingoFragment(isOpenBingo = true, isHideBingo = true, isForceOpen = false)
                        }

                        3, 4 -> {
                            handleBingoFragment(isOpenBingo = true, isHideBingo = false, isForceOpen = false)
                        }

                        // 5: 游戏结束
                        5 -> {
                            handleBingoFragment(isOpenBingo = false, isHideBingo = false, isForceOpen = false)
                        }

                        else -> {}
                    }
                }
        }

        parentFra.lifecycleScope.launchSafe {
            FlowEventBus.subscribe(RoomGameEvent::class.java)
                .collect { event ->
                    val roomGameType = event.roomGameType
                    val eventType = event.event
                    BingoLog.logMessage("RoomGameEvent" + roomGameType + " " + eventType, true)
                    // Only event 5 from a family or room boss game passes, and it reopens bingo
                    // when a bingo game is still marked as running.
                    if (event.event != 5) {
                        return@collect
                    }
                    if (event.roomGameType != RoomGameType.FamilyBoss && event.roomGameType != RoomGameType.RoomBoss) {
                        return@collect
                    }

                    if (inBingoGame) {
                        handleBingoFragment(isOpenBingo = true, isHideBingo = false, isForceOpen = false)
                    }
                }
        }
    }


    /**
     * Clearing the handler stops a pending webShow or delayed emit from running after destruction.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        handler.removeCallbacksAndMessages(null)
        // 从 RoomGamePresenter 注销
        gamePresenter?.unregisterGamePresenter(RoomGameType.Bingo)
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
     * The hidden notifications are sent even when no tagged fragment is found.
     */
    fun hideBingoFragment() {
        val fm = parentFra.childFragmentManager
        val fragment = fm.findFragmentByTag("Bingo_fragment")
        if (fragment != null) {
            fm.beginTransaction().hide(fragment).commit()
        }

        BingoLog.logMessage("hideBingoFragment", true)
        onFragmentHidden()
    }

    /**
     * The attached check happens before the 500 ms delay, not when webShow actually runs. While
     * the page is visible the entry button is turned off and the banner on.
     */
    fun onFragmentShown() {
        bingoFragment?.let { f ->
            if (f.isAdded()) {
                handler.postDelayed({
                    f.callJSMethod("webShow", "")
                }, 500L)
            }
        }
        // 通知处理器已显示
        gamePresenter?.notifyGameShowStatusChange(RoomGameType.Bingo, RoomGameStatus.PageShowAfter)
        // 同时更新底部banner按钮状态
        iView.notifyRoomActivityEnterStatusChange(RoomActivityType.Bingo, false)
        iView.notifyRoomActivityBannerConfig(RoomActivityBannerConfig(true, RoomActivityType.Bingo))
        // 通知外层显示/隐藏
        listener.onVisibilityChanged(RoomGameType.Bingo, View.VISIBLE)

    }

    fun notifyPageShowBefore() {
        // 通知即将显示
        gamePresenter?.notifyGameShowStatusChange(RoomGameType.Bingo, RoomGameStatus.PageShowBefore)
    }

    /**
     * The reverse of onFragmentShown: the entry comes back with the cached number and the banner
     * goes off.
     */
    fun onFragmentHidden() {
        // 通知处理器已隐藏
        gamePresenter?.notifyGameShowStatusChange(RoomGameType.Bingo, RoomGameStatus.PageHide)

        iView.notifyRoomActivityEnterStatusChange(RoomActivityType.Bingo, true, BingoEnterInfo(true, currentNum))
        iView.notifyRoomActivityBannerConfig(RoomActivityBannerConfig(false, RoomActivityType.Bingo))
        // 通知外层显示/隐藏
        listener.onVisibilityChanged(RoomGameType.Bingo, View.INVISIBLE)
    }

    /**
     * Unlike hiding, closing leaves the entry button and banner untouched.
     */
    fun onFragmentClosed() {
        // 通知处理器已关闭
        gamePresenter?.notifyGameShowStatusChange(RoomGameType.Bingo, RoomGameStatus.PageClose)

        // 通知外层显示/隐藏
        listener.onVisibilityChanged(RoomGameType.Bingo, View.GONE)
    }

    /**
     * Marks the game running at once and opens without delay; the server path waits 100 ms first
     * but is handled the same way.
     */
    fun openGameFromMsg() {
        BingoLog.logMessage("openGameFromMsg", true)
        inBingoGame = true
        FlowEventBus.tryEmit(BingoEvent(4))
    }

    fun openGameFromServer() {
        BingoLog.logMessage("openGameFromServer", true)
        handler.postDelayed({
            FlowEventBus.tryEmit(BingoEvent(3))
        }, 100L)
    }

    /**
     * bingoFragment is cleared even when no tagged fragment is found, which lets a later open pass
     * the double-click guard.
     */
    fun removeBingoFragment() {
        val fm = parentFra.childFragmentManager
        val fragment = fm.findFragmentByTag("Bingo_fragment")
        if (fragment != null) {
            fm.beginTransaction().remove(fragment).commit()
        }
        bingoFragment = null

        BingoLog.logMessage("removeBingoFragment", true)
        onFragmentClosed()
    }

    /**
     * The shown notifications are sent only when a fragment is found, but the log line is written
     * either way.
     */
    fun showBingoFragment() {
        val fm = parentFra.childFragmentManager
        val fragment = fm.findFragmentByTag("Bingo_fragment")
        if (fragment != null) {
            fm.beginTransaction().show(fragment).commit()
            onFragmentShown()
        }
        BingoLog.logMessage("showBingoFragment", true)
    }

    /**
     * A missing fragment counts as not hidden, so the entry appears only while an added page is
     * hidden.
     */
    private fun isBingoFragmentHidden(): Boolean {
        val fm = parentFra.childFragmentManager
        val fragment = fm.findFragmentByTag("Bingo_fragment")
        return if (fragment != null) fragment.isHidden else false
    }

    companion object
}
