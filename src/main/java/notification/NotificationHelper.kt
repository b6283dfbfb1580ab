/*
 * Builds and posts system notifications through NotificationCompat and NotificationManager.
 * initialize applies the shared small-icon config and, on Android O and later, registers the known
 * channels on the main thread. sendNotification runs on a background thread: it registers the
 * data's channel, builds the notification with createNotification, posts it, and reports the
 * outcome to its callback on the main thread. isChannelEnabled checks the app-wide permission
 * before looking at the channel, and requestNotificationPermission either asks for the runtime
 * permission or opens a settings screen.
 */
package notification

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.common2.AppState
import app.log2.LogFacade
import app.queue.ThreadUtils
import android.content.Context

object NotificationHelper {

    private val logTag: String = NotificationHelper::class.java.simpleName
    private val logger = LogFacade.createLogger("core:notification")

    /**
     * Holds only the small-icon drawable; equality and hash code both derive from that id.
     */
    class NotificationConfig(
        @DrawableRes
        var notifyIcon: Int = R.drawable.app_push_mini_icon,
    ) {
        override fun toString(): String {
            return "Config(notifyIcon=$notifyIcon)"
        }

        override fun hashCode(): Int {
            return notifyIcon
        }

        override fun equals(other: Any?): Boolean {
            if (this === other)
                return true
            if (other !is NotificationConfig)
                return false
            return this.notifyIcon == other.notifyIcon
        }
    }

    /**
     * initialize mutates this single instance and createNotification reads its icon, so a custom
     * icon applies only to notifications built after initialize has run.
     */
    private val defaultConfig = NotificationConfig()

    /**
     * Both callers reach this only on API 26 (O) and up, behind their own version checks.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    private fun createChannel(
        manager: NotificationManager,
        channel: NotificationChannelInfo
    ): NotificationChannel {
        val notificationChannel = NotificationChannel(channel.id, channel.channelName, channel.importance)
        // The light setting follows the sound flag.
        notificationChannel.enableLights(channel.sound)
        notificationChannel.enableVibration(channel.vibration)
        // Registering an id that already exists does not reset an importance the user has chosen,
        // which is why sendNotification can call this again before every post.
        manager.createNotificationChannel(notificationChannel)
        return notificationChannel
    }

    @JvmStatic
    fun initialize(context: Context, init: NotificationConfig.() -> Unit) {
        // The lambda configures the shared config before any channel work, for example
        // initialize(ctx) { notifyIcon = someIcon }.
        defaultConfig.init()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are created later on the main thread. An exception ends the loop, so
            // channels not yet reached are left for sendNotification to create when it posts to
            // them.
            ThreadUtils.runOnMainDelayed {
                try {
                    val manager =
                        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val channels = NotificationChannelInfo.allChannels
                    val results = ArrayList<Unit>(channels.size)
                    for (channelInfo in channels) {
                        NotificationChannel(
                            channelInfo.id,
                            channelInfo.channelName,
                            NotificationManager.IMPORTANCE_HIGH
                        )
                        createChannel(manager, channelInfo)
                        results.add(Unit)
                    }
                } catch (e: Exception) {
                    logger.logError(logTag, e, "unable to create all channels")
                }
            }
        } else {
            // Below O there are no channels to create, so this branch only logs.
            logger.info(logTag, "initialize ::")
        }
    }

    @JvmStatic
    fun createNotification(
        notificationData: NotificationData?,
        channelId: String = NotificationChannelInfo.subscribeChannel.id
    ): Notification? {

        logger.verbose(logTag, "createNotification :: channelId = " + channelId)

        val context = AppState.context

        // Null data produces no builder and returns null, just as a failed build does.
        if (notificationData == null) {
            logger.errorAndSave(logTag, "createNotification :: notificationData is null, skipped", true)
            return null
        }

        val intent = notificationData.actionIntent
        // This stays null if anything in the builder throws, so the caller only ever has to check
        // for null.
        var notification: Notification? = null
        try {
            val builder = NotificationCompat.Builder(
                context,
                channelId
            )
            builder.setAutoCancel(notificationData.autoCancel)
            builder.setOngoing(notificationData.onGoing)
            builder.setSmallIcon(defaultConfig.notifyIcon)
            // Gives every notification the same fixed accent color.
            builder.color = Color.parseColor("#2CADFF")
            if (notificationData.image != null) {
                builder.setLargeIcon(notificationData.image)
            }
            if (notificationData.title != null) {
                builder.setContentTitle(notificationData.title)
            }
            if (notificationData.content != null) {
                builder.setContentText(notificationData.content)
            }
            if (notificationData.actionIntent != null) {
                builder.setContentIntent(intent)
            }
            // setDefaults replaces the value rather than combining flags, so both flags together
            // need DEFAULT_ALL. In the else branch at most one call runs; for example, vibration
            // true and sound false gives DEFAULT_VIBRATE only.
            if (notificationData.vibration && notificationData.sound) {
                builder.setDefaults(Notification.DEFAULT_ALL)
            } else {
                if (notificationData.vibration) {
                    builder.setDefaults(Notification.DEFAULT_VIBRATE)
                }
                if (notificationData.sound) {
                    builder.setDefaults(Notification.DEFAULT_SOUND)
                }
            }
            notification = builder.build()
            logger.verbose(logTag, "createNotification :: notification created")
        } catch (e: Exception) {
            logger.errorAndSave(logTag, "createNotification :: exception = " + e.message, true)
            e.printStackTrace()
        }
        return notification
    }

    @JvmStatic
    fun sendNotification(notifyId: Int, notificationData: NotificationData?, callback: ((success: Boolean) -> Unit)?) {
        // With null data this returns before the callback is invoked.
        if (notificationData == null) {
            logger.errorAndSave(logTag, "sendNotification :: notificationData is null, skipped", true)
            return
        }
        logger.info(logTag, "sendNotification :: notifyId = " + notifyId + ", notificationData = " + notificationData)
        // The lookup, channel registration, build and post all run off the main thread.
        ThreadUtils.executeAsync {
            try {
                val context = AppState.context
                val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                // A null channel falls back to the subscribe channel, and its id is then passed to
                // createNotification.
                val channel: NotificationChannelInfo = notificationData.channel ?: NotificationChannelInfo.subscribeChannel

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    logger.verbose(logTag, "sendNotification :: custom channel config : channelId = ${channel.id}, channelName: ${channel.channelName}")
                    // The channel is registered before the build so that its id exists when the
                    // notification is posted.
                    createChannel(manager, channel)
                }

                val notification = createNotification(notificationData, channelId = channel.id)
                if (notification == null) {
                    logger.errorAndSave(logTag, "sendNotification :: error create notification", true)
                    // Both outcomes reach the callback on the main thread, whichever thread posted
                    // the notification.
                    ThreadUtils.runOnMainDelayed {
                        callback?.invoke(false)
                    }
                    return@executeAsync
                }
                manager.notify(notifyId, notification)
                ThreadUtils.runOnMainDelayed {
                    callback?.invoke(true)
                }
                logger.verboseAndSave(logTag, "sendNotification :: notification sent", true)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The id-less form that a push handler calls after its sendNotification: the notification is
     * built again, not posted a second time, and counted on the launcher badge (as PushManager does).
     */
    @JvmStatic
    fun showNotification(notificationData: NotificationData?) {
        // This always builds on the default subscribe channel id. A null result skips the badge
        // update.
        createNotification(notificationData)?.let(app.badge2.BadgeManager::onNotificationPosted)
    }

    @JvmStatic
    fun isChannelEnabled(channelId: String?): Boolean {
        val context = AppState.context

        val notificationsDisabled: Boolean
        // On Android 13 and later the runtime permission decides; before that, the manager's
        // app-wide switch does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationsDisabled = ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        } else {
            notificationsDisabled = !NotificationManagerCompat.from(context).areNotificationsEnabled()
        }
        if (notificationsDisabled) {
            return false
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A null or blank id is treated as enabled once the app-wide check has passed.
            if (channelId == null || channelId.isBlank()) {
                logger.warn(logTag, "isNotificationChannelEnabled :: channel not support or invalid, channelId = " + channelId)
                return true
            }
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val notificationChannel: NotificationChannel? = manager.getNotificationChannel(channelId)
            // A channel that was never created counts as disabled, as does one with importance 0
            // (IMPORTANCE_NONE).
            val enabled: Boolean = notificationChannel != null && notificationChannel.importance != 0
            return enabled
        }
        // Channels do not exist below O, so only the app-wide check applies and the answer is
        // true.
        logger.warn(
            logTag,
            "isNotificationChannelEnabled :: channel not support or invalid, channelId = " + channelId
        )
        return true
    }

    @JvmStatic
    fun requestNotificationPermission(context: Activity?): Boolean {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // The system dialog is requested only when a rationale should be shown; otherwise
                // control falls through to the settings screen. The answer arrives in
                // onRequestPermissionsResult with request code 100.
                if(context != null && ActivityCompat.shouldShowRequestPermissionRationale(context, Manifest.permission.POST_NOTIFICATIONS) ){
                    ActivityCompat.requestPermissions(
                        context,
                        arrayOf<String>(Manifest.permission.POST_NOTIFICATIONS),
                        100
                    )
                    return true
                }
            }
            try {
                val intent = Intent()
                // This action string is the value of Settings.ACTION_APP_NOTIFICATION_SETTINGS.
                // The two plain extras are read by older settings screens, and EXTRA_APP_PACKAGE
                // by newer ones.
                intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"

                intent.putExtra("app_package", context?.packageName)
                intent.putExtra("app_uid", context?.applicationInfo?.uid)

                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
                if (context != null) {
                    context.startActivity(intent)
                }

            } catch (e: ActivityNotFoundException) {
                //  goto 应用详情
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // If the notification settings screen cannot be found, the app's details screen is
                // opened instead, addressed by a package URI.
                val uri = Uri.fromParts("package", context?.packageName, null)
                intent.data = uri
                if (context != null) {
                    context.startActivity(intent)
                }
            }
            // A true result means no exception escaped, not that a screen was actually shown; a
            // null context also reaches here.
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // False is returned only when an exception other than the first ActivityNotFoundException
        // was caught, including one from the fallback screen.
        return false
    }

}
