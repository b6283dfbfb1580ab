/*
 * Tracks the room owner's touch activity and, on a 10-second Timer, checks whether the idle time
 * has reached a timeout set in config. Once it has, it shows a non-cancellable countdown dialog,
 * and when the countdown finishes it asks the server to close the room. startMonitor must run
 * first: it checks eligibility, sets the flags, seeds lastActiveTime and schedules MonitorTask,
 * which calls checkHostActive. onDispatchEvent refreshes the timestamp, and the room lifecycle
 * methods toggle visibility or stop everything. All state lives in this singleton and is read both
 * by callers and by the Timer's own thread.
 */
package app.dranolor.floatview

import android.os.SystemClock
import android.view.MotionEvent
import app.auth5.AuthManager
import app.client.NetworkManager
import app.config2.ConfigManager
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.uikit.component.UiKitCommonDialogFragment
import com.alrivio.core.uikit.component.showCommonDialog
import com.alrivio.feature.config.bean.AppConfiguration
import java.util.Timer
import java.util.TimerTask

object HostActiveMonitor {
    /**
     * Holds the most recently shown countdown dialog; checkHostActive checks isAdded so it never
     * stacks a second dialog, and stopMonitor dismisses it.
     */
    private var confirmDialog: UiKitCommonDialogFragment? = null
    // 记录最后一次房主有效活动的时间戳
    private var lastActiveTime = -1L
    /**
     * Replaced on every real start; stopMonitor cancels it and sets it to null.
     */
    private var monitorTimer: Timer? = null
    // 监测是否启动
    private var isMonitoring = false
    // 房间是否可见
    private var isRoomVisible = false

    /**
     * 记录房主行为
     */
    fun onDispatchEvent(ev: MotionEvent?) {
        if (null == ev) return
        // Touches made while not monitoring, or after the room view is destroyed, do not count as
        // activity, so the idle time keeps growing.
        if (!isMonitoring) {
            return
        }
        if (!isRoomVisible) {
            return
        }
        // 更新房主时间
        lastActiveTime = SystemClock.elapsedRealtime()
    }

    /**
     * Runs on the Timer thread. If monitoring has been switched off between runs, it clears the
     * timestamp instead of checking.
     */
    private class MonitorTask() : TimerTask() {
        override fun run() {
            if (!isMonitoring) {
                lastActiveTime = -1L;
                log("task: monitoring has stopped")
                return
            }

            checkHostActive()
        }
    }

    private fun canMonitor(): Boolean {
        val room = DranoLorState.liveManager?.currentRoom
        val roomMode = room?.mode
        // 仅模式 24 与 27 的房间需要监测
        if (null == room || roomMode == null || !(roomMode == 24 || roomMode == 27)) {
            return false
        }
        // Only the current user as owner is monitored; for anyone else this returns false.
        return room.checkIsOwner(AuthManager.getUserId())
    }

    /**
     * The config value is treated as seconds and converted to ms. A missing value gives 20*60 =
     * 1200 s = 1,200,000 ms, and a config of 300 gives 300,000 ms.
     */
    private fun getHostActiveTimeoutMs(): Long {
        val configuration = (ConfigManager.getModuleConfig().get() as AppConfiguration?)
        val configTimeOut = configuration?.tt_ab_switch?.ab_mic_red_packet?.host_active_time
        return (configTimeOut ?: 20 * 60L) * 1000
    }

    private fun closeRoom(callback: (success: Boolean) -> Unit) {
        // Reads the room from DranoLorState.currentRoom, while canMonitor reads liveManager's
        // currentRoom.
        val roomId = DranoLorState.currentRoom?.id
        // With no room id, nothing is sent and the callback is not invoked.
        if (null == roomId) {
            log("closeRoom: room id == null")
            return
        }
        // 1204: 房主长时间未操作而关闭房间
        val call = NetworkManager.createService(DranoLorApi::class.java)
            .closeRoom(roomId, 1204)

        // Success maps to true, and both failure and error map to false, so the caller sees a
        // single boolean.
        enqueueApi(call) {
            onSuccess { _, _ ->
                callback(true)
            }
            onFailure { _, _ ->
                callback(false)
            }
            onError { _, _ ->
                callback(false)
            }
        }
    }

    private fun checkHostActive() {
        if (lastActiveTime <= 0) {
            log("checkHostActive:lastActiveTs <= 0")
            return
        }

        // Eligibility is checked again on every tick, so losing ownership or a change of mode
        // stops monitoring entirely.
        if (!canMonitor()) {
            log("checkHostActive:!canMonitoring()")
            stopMonitor()
            return
        }

        val currentTs = SystemClock.elapsedRealtime()
        val idleTime = currentTs - lastActiveTime
        // With the default 1,200,000 ms, a tick at 1,205,000 ms of idle time shows the dialog; at
        // 1,195,000 ms it only logs and waits 10 s for the next tick.
        if (idleTime >= getHostActiveTimeoutMs()) {
            // 房主未操作，弹窗提示倒计时结束后关闭房间
            if (confirmDialog?.isAdded == true) {
                return
            }

            log("dialog not showing-1 isAdded:${confirmDialog?.isAdded}  isShowing:${confirmDialog?.dialog?.isShowing}")
            log("show dialog")
            confirmDialog = showCommonDialog {
                setTitle(
                    "${LocaleManager.getString2(StringRes2.host_inactive_dialog_title)}"
                )
                setSubtitle(
                    "${LocaleManager.getString2(StringRes2.host_inactive_dialog_subtitle)}"
                )
                setHint(
                    LocaleManager.getString2(StringRes2.host_inactive_dialog_hint)
                )
                setCancellable(false)
                // 关闭点击外部取消弹窗
                setCancelOnClickOutside(false)

                setContent2(
                    LocaleManager.getString2(StringRes2.host_inactive_dialog_content)
                )
                setOnNegativeClick {
                    // 点击取消按钮说明房主操作了
                    lastActiveTime = SystemClock.elapsedRealtime()
                }
                setDuration(30)
                setOnResultListener { _, isFinish ->
                    if (isFinish) {
                        log("countDownListener: finished")
                        closeRoom { success ->
                            if (success) {
                                log("closeRoom: success")
                                // Success ends monitoring. On failure the monitor keeps running,
                                // and the dialog is dismissed either way, so isAdded turns false
                                // and a later tick may show it again.
                                stopMonitor()
                            } else {
                                log("closeRoom: failed")
                            }
                            confirmDialog?.dismissAllowingStateLoss()
                        }
                    }
                }
            }
        } else {
            log("checkHostActive:host no active time $idleTime")
        }
    }

    /**
     * Logging does nothing; the log calls only mark the steps.
     */
    private fun log(msg: String) {}

    fun startMonitor() {
        if (!canMonitor()) {
            log("start monitor: this room can not monitor")
            return
        }
        if (isMonitoring) {
            log("start monitor: already start")
            return
        }
        isMonitoring = true
        // Visibility is set to true on start so touches count at once.
        isRoomVisible = true
        // Cancels any earlier timer so two tasks never tick together.
        if (monitorTimer != null) {
            monitorTimer?.cancel()
        }
        monitorTimer = Timer()
        val monitorTask = MonitorTask()
        // Seeded before the first run, which has a delay of 0, so the first check measures
        // near-zero idle time instead of skipping.
        lastActiveTime = SystemClock.elapsedRealtime()
        // 每隔10秒检测一次
        monitorTimer?.schedule(monitorTask, 0, 10 * 1000)
        log("start monitor: real start")
    }

    fun stopMonitor() {
        isMonitoring = false
        monitorTimer?.cancel()
        monitorTimer = null
        lastActiveTime = -1L
        // Dismisses only a dialog still attached to a fragment manager.
        if (confirmDialog?.fragmentManager != null) {
            confirmDialog?.dismissAllowingStateLoss()
        }
        log("stop monitor: stopped")
    }

    fun onRoomResume() {
        // Resume restores visibility only while monitoring; startMonitor sets it itself.
        if (isMonitoring) {
            isRoomVisible = true
        }
        log("onRoomResume")
    }

    fun onRoomDestroyedView() {
        // Cleared whether or not monitoring is on.
        isRoomVisible = false
        log("onRoomDestroyedView")
    }

    fun onExitRoom() {
        log("onExitRoom")
        stopMonitor()
    }
}
