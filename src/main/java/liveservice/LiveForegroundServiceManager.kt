/*
 * Starts and stops the live foreground service and keeps at least one second between the recorded
 * start and stop requests. Each stop request first waits one second on a main-thread Handler. A
 * later start clears that Handler, which cancels any stop that has not yet reached
 * stopForegroundServiceImpl. Both paths then wait out whatever is left of the one-second gap since
 * the latest of lastStartTime and lastStopTime. createNotificationAsync builds the notification
 * and moves the running service into the foreground.
 */
package liveservice

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import app.common2.AppState
import app.dranolor.state.DranoLorState
import app.log2.LogFacade
import app.queue.ThreadUtils
import com.cydanix.dranolor.dranolor_api.service.LiveForegroundService
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import crashlytics.getCrashlytics
import logging.LogTags
import notification.NotificationData
import notification.NotificationHelper
import text.NumberParser

/**
 * 前台服务管理器
 */
object LiveForegroundServiceManager {

    // 上一次开启前台服务的时间
    private var lastStartTime = 0L

    // 上一次关闭前台服务的时间
    private var lastStopTime = 0L

    private var handler = Handler(Looper.getMainLooper())

    /**
     * 启动前台服务
     */
    fun startForegroundService(context: Context) {
        LogTags.getCrashlytics().log("startForegroundService,ts:" + System.currentTimeMillis())
        // Clears every callback on this Handler, so a stop posted by stopForegroundService during
        // the last second can no longer run after this start.
        handler.removeCallbacksAndMessages(null)
        // Waits out the rest of the one-second gap. A failed start is reported through
        // LiveEventReporter instead of being rethrown, with an empty reason when the exception has
        // no message.
        ThreadUtils.runOnMainDelayed(startDelayRemaining()) {
            try {
                val ts = System.currentTimeMillis()
                startServiceInternal(context)
                val cost = System.currentTimeMillis() - ts
                LogTags.getCrashlytics().log("startForegroundService cost:$cost,ts:" + System.currentTimeMillis())
                logFsm("startForegroundService..")
            } catch (e: Exception) {
                LiveEventReporter.reportServiceState("LiveForegroundService", "startFail", e.message ?: "")
                logFsm("startForegroundService old..")
            }
        }
        // Set when the start is scheduled, not when it runs, so the next gap is measured from the
        // request.
        lastStartTime = System.currentTimeMillis()
    }

    private fun startServiceInternal(context: Context) {
        LogTags.getCrashlytics().log("startServiceInternal,ts:" + System.currentTimeMillis() )
        // The intent is built with AppState.context but sent through the caller's context, with
        // action start. It goes through startService, not startForegroundService.
        val intent =  Intent(AppState.context, LiveForegroundService::class.java).apply {
            action = "start"
        }
        context.startService(intent)
    }

    /**
     * 服务启停的最小间隔
     */
    private val delayMillis = 1000L

    /**
     * 停止前台服务
     */
    fun stopForegroundService(context: Context, retryIfFailed: Boolean = true) {
        LogTags.getCrashlytics().log("stopForegroundService,ts:" + System.currentTimeMillis())
        // Each stop waits one second on the shared Handler, which gives a following
        // startForegroundService the chance to cancel it.
        handler.postDelayed({
            stopForegroundServiceImpl(context)
        }, delayMillis)
    }

    private fun stopForegroundServiceImpl(context: Context) {
        LogTags.getCrashlytics().log("stopForegroundServiceImpl,ts:" + System.currentTimeMillis())
        // The stop is skipped if the app is back in the foreground when the delay ends.
        ThreadUtils.runOnMainDelayed(stopDelayRemaining()) {
            if (AppState.isInBackground) {
                stopServiceInternal(context)
            }
        }
        // Set at scheduling time, like lastStartTime, so a start that follows at once is pushed
        // back to one second after this point.
        lastStopTime = System.currentTimeMillis()
    }

    private fun stopServiceInternal(context: Context) {
        LogTags.getCrashlytics().log("stopServiceInternal,ts:" + System.currentTimeMillis())
        // Below Android O nothing is sent, so on those versions the service keeps running.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val stopIntent = Intent(context, LiveForegroundService::class.java).apply {
            action = "stop"
        }
        // The stop is requested by sending action stop through startService, not by calling
        // stopService.
        context.startService(stopIntent)
    }

    /**
     * 延迟startService
     */
    private fun startDelayRemaining(): Long {
        // Example: if the last stop was at 10000 ms and now is 10300 ms, elapsed is 300 and the
        // wait is 700 ms. While both times are still 0, elapsed is huge and the wait is 0.
        val elapsed = System.currentTimeMillis() - maxOf(lastStopTime, lastStartTime)
        return if (elapsed < delayMillis) {
            delayMillis - elapsed
        } else {
            0L
        }
    }

    /**
     * 延迟stopService
     */
    private fun stopDelayRemaining(): Long {
        // Uses the same rule as startDelayRemaining, so a stop that runs 400 ms after a recorded
        // start waits another 600 ms.
        val elapsed = System.currentTimeMillis() - maxOf(lastStopTime, lastStartTime)
        return if (elapsed < delayMillis) {
            delayMillis - elapsed
        } else {
            0L
        }
    }

    /**
     * Fsm日志
     */
    fun logFsm(msg: String) {
        LogFacade.info("FSM", msg)
    }

    /**
     * 创建前台服务通知
     */
    fun createNotificationAsync(
        service: LiveForegroundService,
        notificationData: NotificationData,
        channelId: String
    ) {
        ThreadUtils.runDelayed {
            try {
                LogTags.getCrashlytics().log("createNotification-2---start-1---ts:" + System.currentTimeMillis())
                // 通知id取当前房间id，无法获取时用101
                var id = DranoLorState.currentRoom?.id?.let {
                    NumberParser.parse(it)
                } ?: 101

                // A zero id is logged and replaced with 101.
                if (id == 0) {
                    LogTags.getCrashlytics().log("createNotification id is 0")
                    id = 101
                }

                LogTags.getCrashlytics().log("createNotification-2---start-2---ts:" + System.currentTimeMillis())
                // 构造通知
                val notification = NotificationHelper.createNotification(notificationData, channelId)
                LogTags.getCrashlytics().log("createNotification-2---start-3---ts:" + System.currentTimeMillis())
                // When createNotification returns null, startForeground is not called and only the
                // FSM log below is written.
                if (notification != null) {
                    // A service type is passed only above Android 13, that is API 34 and up:
                    // microphone when RECORD_AUDIO is granted, data sync otherwise.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
                        LogTags.getCrashlytics().log("createNotification-2---start-4---ts:" + System.currentTimeMillis())
                        val serviceType = if (ContextCompat.checkSelfPermission(AppState.context, Manifest.permission.RECORD_AUDIO)
                            == PackageManager.PERMISSION_GRANTED) {
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                        } else {
                            ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC
                        }
                        service.startForeground(id, notification, serviceType)
                    } else {
                        LogTags.getCrashlytics().log("createNotification-2---start-5---ts:" + System.currentTimeMillis())
                        service.startForeground(id, notification)
                    }
                }
                logFsm("createNotification ~~")
                LogTags.getCrashlytics().log("createNotification-2---end---ts:" + System.currentTimeMillis())
            } catch (e: Throwable) {
                e.printStackTrace()
                LogTags.getCrashlytics().recordException(e)
            }
        }
    }
}
