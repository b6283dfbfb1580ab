/*
 * Runs an Android service that posts a notification for the current room on a "start" action and
 * removes its foreground state on "stop". Its companion keeps one shared MediaPlayer, which loops
 * a bundled audio asset whenever no activity is resumed while a room is set, and pauses it when
 * any activity resumes. The player, the prepared flag and the resumed-activity set are
 * process-wide, and player work runs under one lock on a single background thread. onCreate
 * registers the lifecycle callbacks once; onDestroy releases the player.
 */
package com.cydanix.dranolor.dranolor_api.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executors
import logging.LogTags
import app.common2.AppState
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.queue.ThreadUtils
import com.cydanix.dranolor.dranolor_api.StringRes
import crashlytics.getCrashlytics
import liveservice.LiveForegroundServiceManager
import log.xlog.Logger
import notification.NotificationChannelInfo
import notification.NotificationData
import service.ServiceLocator
import android.app.Activity
import android.app.Application
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.res.AssetFileDescriptor
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Process

/**
 * Only started, never bound; instances share all player state through the companion.
 */
class LiveForegroundService : Service() {
    /**
     * The hash code makes log lines from different service instances distinguishable.
     */
    private val tag = javaClass.simpleName + hashCode()

    companion object {
        internal val TAG = "LiveForegroundService"
        private var mediaPlayer: MediaPlayer? = null
        private var lifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null
        // True only after prepareAsync has finished and playback started; stopPlaySong reads it to
        // choose between pausing and resetting.
        @Volatile private var prepared = false
        // Keyed by activity class name, so two instances of one class share a single entry.
        private var resumedActivities = hashSetOf<String>()
        private val lock = Any()
        // SupervisorJob keeps one failed task from cancelling the scope, so later start and stop
        // calls still run.
        private val scope = CoroutineScope(SupervisorJob() + Executors.newSingleThreadExecutor().asCoroutineDispatcher())
        // The intent carries no action, so onStartCommand matches neither "start" nor "stop" for
        // it.
        fun start(context: Context) {
            val intent = Intent(context, LiveForegroundService::class.java)
            context.startService(intent)
        }

        private fun ensureLifecycleRegistered() {
            // The field lives in the companion, so a recreated service does not register a second
            // set of callbacks.
            if (lifecycleCallbacks != null) return
            lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated( activity: Activity, savedInstanceState: Bundle?) {}
                override fun onActivityDestroyed(activity: Activity) {}
                override fun onActivityPaused(activity: Activity) {
                    resumedActivities.remove(activity.javaClass.name)
                    // Example: moving from activity A to B pauses A before B resumes, so the set
                    // is briefly empty and a start is queued; B's resume then queues a stop, which
                    // runs after it on the same thread.
                    if (resumedActivities.isEmpty() && DranoLorState.currentRoom != null) {
                        logDebug(TAG, "onActivityPaused")
                        // 当所有Activity都不在前台时，启动无声音乐
                        startPlaySong(activity)
                    }
                }
                override fun onActivityResumed(activity: Activity) {
                    resumedActivities.add(activity.javaClass.name)
                    logDebug(TAG, "onActivityResumed")
                    // 当有Activity进入前台时，停止无声音乐
                    stopPlaySong()
                }
                override fun onActivitySaveInstanceState(
                    activity: Activity,
                    outState: Bundle
                ) {}
                override fun onActivityStarted(activity: Activity) {}
                override fun onActivityStopped(activity: Activity) {}
            }
            (AppState.context as? Application)?.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        }

        // 开始播放无声音乐
        fun startPlaySong(activity: Activity) {
            // Start and stop each run in their own coroutine on one shared thread, so they complete
            // in launch order. The lock serialises access to the player.
            scope.launch {
                // Declared outside the try so the finally block can close it even when setup
                // fails.
                var afd: AssetFileDescriptor? = null
                try {
                    // openFd works only for assets stored uncompressed in the package.
                    afd = AppState.context.getAssets().openFd("no_sound.mp3")
                    synchronized(lock) {
                        if (mediaPlayer == null) {
                            mediaPlayer = MediaPlayer()
                        } else {
                            // Reset returns an existing player to idle so setDataSource is legal
                            // again; a failure here does not abort setup.
                            runCatching { mediaPlayer?.reset() }
                        }
                        mediaPlayer?.setAudioAttributes(
                            AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build()
                        )
                        // Offset and length are needed because the asset is a slice of the package
                        // file, not a standalone file.
                        mediaPlayer?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
                        // Playback starts from this callback, not here, once asynchronous
                        // preparation completes.
                        mediaPlayer?.setOnPreparedListener { mp ->
                            startLooped(mp)
                        }
                        // Cleared before preparing, so a stop that arrives before preparation
                        // finishes takes the reset branch.
                        prepared = false
                        mediaPlayer?.prepareAsync()
                    }
                    logDebug(TAG, "startPlaySong")
                } catch (e: Exception) {
                    e.printStackTrace()
                    logDebug(TAG, "startPlaySong::exception:$e")
                }  finally {
                    try {
                        afd?.close()
                    } catch (_: Throwable) {}
                }
            }
        }

        // Marks the player prepared and loops the asset with no end; a failing start is ignored.
        private fun startLooped(player: MediaPlayer) {
            prepared = true
            player.isLooping = true
            try {
                player.start()
            } catch (_: Throwable) {}
        }

        // 停止播放无声音乐
        fun stopPlaySong() {
            scope.launch {
                try {
                    synchronized(lock) {
                        mediaPlayer?.let { mp ->
                            if (prepared) {
                                // A prepared player is paused and rewound so the next start begins
                                // from the top.
                                runCatching { if (mp.isPlaying) mp.pause() }
                                runCatching { mp.seekTo(0) }
                            } else {
                                // An unprepared player is reset to idle instead, because pausing
                                // or seeking is not valid before preparation.
                                runCatching { mp.reset() }
                            }
                            // After any stop, the next stop treats the player as unprepared until
                            // the prepared callback runs again.
                            prepared = false
                        }
                    }
                    logDebug(TAG, "stopPlaySong")
                } catch (e: Exception) {
                    e.printStackTrace()
                    logDebug(TAG, "stopPlaySong::exception:$e")
                }
            }
        }

        private fun logDebug(TAG: String, msg: String) {
            // Logs at info level; when no Logger is registered, the message is dropped.
            ServiceLocator.getService(Logger::class.java)?.i(TAG, msg)
        }
    }

    override fun onBind(intent: Intent?): IBinder? = null
    override fun onCreate() {
        super.onCreate()
        // Created under the lock because a queued startPlaySong may create the player at the same
        // time.
        synchronized(lock) { if (mediaPlayer == null) mediaPlayer = MediaPlayer() }
        ensureLifecycleRegistered()
        logDebug(tag,"onCreate")
        LogTags.getCrashlytics().log("LiveForegroundService onCreate ts:${System.currentTimeMillis()}")
    }


    override fun onDestroy() {
        super.onDestroy()
        // This stop is only queued, while the release below runs at once, so the queued stop may
        // find no player and do nothing.
        stopPlaySong()
        synchronized(lock) {
            // Nulling the field makes the next onCreate or startPlaySong build a fresh player.
            mediaPlayer?.release()
            mediaPlayer = null
        }
        logDebug(tag,"onDestroy")
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        logDebug(tag,"onStartCommand,action:${intent?.action}")
        var startTime = System.currentTimeMillis()

        LogTags.getCrashlytics().log("onStartCommand ACTION_STOP start $startTime")

        when (intent?.action) {
            "stop" -> {
                // API 24 added the flag overload; older versions use the boolean form, where true
                // also removes the notification.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    stopForeground(STOP_FOREGROUND_REMOVE)
                } else {
                    stopForeground(true)
                }
            }

            "start" -> {
                createNotification()
            }
        }

        var end = System.currentTimeMillis() - startTime

        LogTags.getCrashlytics().log("onStartCommand ACTION_STOP  end ts:${end}")

        // Returns the base class's default restart mode.
        return super.onStartCommand(intent, flags, startId)
    }

    private fun createNotification() {
        var startTime = System.currentTimeMillis()
        LogTags.getCrashlytics().log("createNotification---start---ts:$startTime")

        // 创建点击通知后跳转的Intent
        val intent = Intent()
        // The target activity is named by string, so this module needs no compile-time reference
        // to it.
        intent.setClassName(
            AppState.context,
            "com.cydanix.MainActivity"
        )

        // Android 12 requires an explicit mutability flag; FLAG_UPDATE_CURRENT reuses the
        // request-code-0 intent and replaces its extras.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Android 12+
            PendingIntent.getActivity(
                AppState.context, 0, intent,
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        } else {
            // 低版本系统
            PendingIntent.getActivity(
                AppState.context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        // Without a current room the notification content is an empty string.
        val roomTitle = if (DranoLorState.currentRoom != null) LocaleManager.getFormattedString(
            StringRes.notification_room_content, DranoLorState.currentRoom?.title_theme
        ) else ""
        // autoCancel false keeps the notification visible after the user taps it.
        val data = NotificationData(
            title = LocaleManager.getString2(StringRes.notification_title),
            content = roomTitle,
            actionIntent = pendingIntent,
            autoCancel = false
        )
        LiveForegroundServiceManager.createNotificationAsync(
            this,
            data,
            NotificationChannelInfo.subscribeChannel.id
        )

        // Elapsed milliseconds for building and handing off the notification.
        var endTime = System.currentTimeMillis() - startTime
        LogTags.getCrashlytics().log("createNotification---end---ts:${System.currentTimeMillis()} ${endTime}")
    }
    override fun onTaskRemoved(rootIntent: Intent?) {
        super.onTaskRemoved(rootIntent)

        // 当任务从最近任务列表中移除时，停止服务
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26+ the service is stopped explicitly, then stopSelf runs, and the process is
            // killed 100 ms later on the main thread.
            stopService(Intent(AppState.context, LiveForegroundService::class.java))
        }
        // 主动结束当前服务
        stopSelf()
        // 关闭进程
        ThreadUtils.runOnMainDelayed(100L) {
            // 立即结束应用自身的进程
            Process.killProcess(Process.myPid())
        }
    }

    override fun onTimeout(startId: Int) {
        super.onTimeout(startId)
        // The system calls this when a time-limited foreground service hits its limit, and the
        // service must stop soon after.
        stopSelf()
        logDebug(tag,"onTimeout1")
    }

    override fun onTimeout(startId: Int, fgsType: Int) {
        super.onTimeout(startId, fgsType)
        // Newer overload that also passes the foreground service type; handled the same way as the
        // older one.
        stopSelf()
        logDebug(tag,"onTimeout2")
    }

}
