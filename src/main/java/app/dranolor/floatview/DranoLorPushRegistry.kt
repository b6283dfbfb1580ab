/*
 * Registers a push observer with PushManager and turns room and live pushes into system
 * notifications that open the main activity with the push's fields. After register runs, each
 * payload goes through PushReceiveHandler, which filters by type, records a receive event, loads
 * the push logo and hands it to showNotification. showNotification wraps the intent in a
 * PendingIntent, posts the notification and records a show event only when posting was allowed.
 */
package app.dranolor.floatview

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.common2.AppState
import app.image2.ImageLoader
import app.log2.LogFacade
import app.push2.PushManager
import app.push3.PushPayload
import app.util5.JsonUtils
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import com.cydanix.dranolor.dranolor_api.bean.DranoLorPushInfo
import com.alrivio.core.common.data.push.PushMsg
import notification.NotificationChannelInfo
import notification.NotificationData
import notification.NotificationHelper
import statistics.BaseEvent

/**
 * Turns room-related pushes into local notifications, but only while the app is not shown (while it
 * is, the room's socket messages pop up in the app).
 */
object DranoLorPushRegistry {

    /**
     * Starts at 2001 and rises by one per notification. Android treats PendingIntents that share a
     * request code and an equal intent as one and ignores extras, so a shared code with
     * FLAG_UPDATE_CURRENT would overwrite an earlier notification's extras.
     */
    private var requestCode = 2001

    /**
     * Pushes reach PushReceiveHandler only once this has been called.
     */
    fun register() {
        PushManager.createObserver(PushReceiveHandler)
    }

    private object PushReceiveHandler : (PushPayload?) -> Unit {
        override fun invoke(pushPayload: PushPayload?) {
            // Pushes that arrive while the app is shown are dropped here: AppState.isInBackground is the
            // app's visible state (true while one of its activities is resumed).
            pushPayload?.raw?.let { raw ->
                if (AppState.isInBackground) {
                    return@let
                }
                val pushMsg = PushMsg(raw)
                // Parsed before the type check; only its type is used, for push_content, and a
                // failed parse just leaves pushBean null.
                val pushBean = JsonUtils.fromJson(pushMsg.content, DranoLorPushInfo::class.java)
                LogFacade.info("DranoLorPushManager", "push register ::\npushMsg = $pushMsg")
                // Only three kinds pass: intent type intimate_room, or message type activity_OuNi
                // or live_video. All other pushes are logged and dropped.
                if ("intimate_room" == pushMsg.intentType
                    || "activity_OuNi" == pushMsg.type
                    || "live_video" == pushMsg.type
                ) {
                    // The receive event is recorded before the image loads, so it also counts
                    // pushes whose notification is never shown.
                    AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.track(BaseEvent("push_action").apply {
                        put("push_content", DranoLorModule.getPushContent(pushBean?.type))
                        put("push_type", "receive")
                        put("push_id", pushMsg.notify_id)
                    })
                    // An explicit intent to the main activity by class name; the push content
                    // travels as intent_params_id, and the tab is always 0.
                    val intent = Intent().apply {
                        setClassName(AppState.getContext(), "com.cydanix.MainActivity")
                        action = "action_push"
                        putExtra("intent_params_id", pushMsg.content)
                        putExtra("intent_params_tab", 0)
                        putExtra("intent_params_type", pushMsg.intentType)
                        putExtra("intent_msg_type", pushMsg.type)
                    }
                    // The notification is posted only from the image callback; resource is
                    // nullable and is passed on as it is.
                    ImageLoader.loadUrlWithCallback(
                        AppState.getContext(),
                        pushMsg.logourl
                    ) { resource ->
                        showNotification(pushMsg, intent, pushBean, resource)
                    }
                }
            }
        }

        private fun showNotification(
            pushMsg: PushMsg,
            intent: Intent,
            pushBean: DranoLorPushInfo?,
            resource: Bitmap?
        ) {
            val title = pushMsg.title
            val body = pushMsg.desc
            // Android 12 (API 31) and later require a PendingIntent to state its mutability, so
            // FLAG_IMMUTABLE is added there.
            val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= 31) {
                PendingIntent.getActivity(
                    AppState.getContext(),
                    requestCode++,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                )
            } else {
                PendingIntent.getActivity(
                    AppState.getContext(),
                    requestCode++,
                    intent, PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            val data = NotificationData(
                title = title,
                content = body,
                image = resource,
                actionIntent = pendingIntent,
                autoCancel = true,
            )
            // The show event is tracked only when the callback reports permission granted and the
            // subscribe channel is enabled, so a blocked channel counts as not shown.
            NotificationHelper.sendNotification(pushMsg.getNotifyIdWithId(), data, callback = { granted ->
                if (granted &&
                    NotificationHelper.isChannelEnabled(
                        NotificationChannelInfo.subscribeChannel.id
                    )
                ) {
                    AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.track(BaseEvent("push_action").apply {
                        put("push_content", DranoLorModule.getPushContent(pushBean?.type))
                        put("push_type", "show")
                        put("push_id", pushMsg.notify_id)
                    })
                }
            }
            )
        }
    }


}
