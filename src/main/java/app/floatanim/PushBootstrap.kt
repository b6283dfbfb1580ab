/*
 * Receives push payloads, keeps only recognised intent types and turns each one into a system
 * notification that opens MainActivity. Control runs from register into PushReceiveHandler.invoke,
 * which filters the message, records a "receive" analytics event and builds the launch Intent. It
 * then waits for the logo image to load and calls showNotification from that callback.
 * showNotification wraps the Intent in a PendingIntent, posts the notification and records a
 * "show" event once posting succeeds. Nothing is handled until register has been called.
 */
package app.floatanim

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import analytics3.AnalyticsTracker
import app.analytics3.AnalyticsSdk
import app.common2.AppState
import app.event.EventBusHelper
import app.event2.EmptyEvent
import app.image2.ImageLoader
import app.log2.LogFacade
import app.push2.PushManager
import app.push3.PushPayload
import com.alrivio.core.common.data.push.PushMsg
import notification.NotificationChannelInfo
import notification.NotificationData
import notification.NotificationHelper
import statistics.BaseEvent

/**
 * Bootstraps push receiver for business message interception and notification assembly.
 */
object PushBootstrap {

    /**
     * Hands the singleton handler object to PushManager, so the same instance receives every
     * payload.
     */
    fun register() {
        PushManager.createObserver(PushReceiveHandler)
    }

    private object PushReceiveHandler : (PushPayload?) -> Unit {
        override fun invoke(msg: PushPayload?) {
            // A null payload or null raw content ends handling with no log, event or notification.
            val content = msg?.raw ?: return

            // While the app is in the background every message is dropped, except in the test
            // environment.
            if (AppState.isInBackground && !AppState.isTestEnv()) {
                return
            }

            val pushMsg = PushMsg(content)
            LogFacade.info("PushMsgManager", "moment register ::\npushMsg = $content")

            val isMomentType = pushMsg.intentType == "moment"
            // "moment" messages post an EmptyEvent before any filtering and also count as
            // notifiable through isMomentType.
            if ("moment" == pushMsg.intentType) {
                EventBusHelper.post(EmptyEvent())
            }
            val isMomentHotType = "friend_moment_page" == pushMsg.intentType
            val isTopicIntent = "content_page" == pushMsg.intentType
            val isHotsIntent = "hots_recall" == pushMsg.intentType
            // Matches either "friend_page" or "friend_moment_page".
            val isFriendMomentType = arrayOf("friend_page", "friend_moment_page").contains(pushMsg.intentType)
            val isFriendsLikeType = "friends_like" == pushMsg.intentType
            val isRelationType =
                isFriendsLikeType ||
                    "friends_comment" == pushMsg.intentType ||
                    "friends_comment_like" == pushMsg.intentType ||
                    "friends_comment_reply" == pushMsg.intentType ||
                    "friends_nudge" == pushMsg.intentType ||
                    "friend_request" == pushMsg.intentType ||
                    "friend_request_accepted" == pushMsg.intentType ||
                    "EMOTICON_PUSH" == pushMsg.intentType

            // Messages of any other intent type stop here: they are logged above but get no
            // analytics event and no notification. For example, "friends_nudge" passes through
            // isRelationType.
            if (
                isMomentType ||
                isTopicIntent ||
                isHotsIntent ||
                isFriendMomentType ||
                isRelationType
            ) {
                val msgType = pushMsg.type

                // The receive event is sent before the image loads, so it is recorded even if the
                // notification never appears.
                AnalyticsSdk.findPlugin(AnalyticsTracker::class.java)?.handleEvent(
                    BaseEvent("push_action")
                        .put("push_content", msgType)
                        .put("push_type", "receive")
                        .put("push_id", pushMsg.notify_id)
                )

                val intent = Intent()
                intent.setClassName(AppState.getContext(), "com.cydanix.MainActivity")
                intent.setAction("action_push")
                intent.putExtra("intent_params_id", pushMsg.content)
                intent.putExtra("intent_params_tab", 0)
                intent.putExtra("intent_params_type", pushMsg.intentType)
                intent.putExtra("intent_msg_type", pushMsg.type)

                // For EMOTICON_PUSH the id is derived from the content's hashCode, or 0 when
                // content is null. Every other type uses the no-argument form.
                val notifyId = if ("EMOTICON_PUSH" == pushMsg.intentType) {
                    pushMsg.getNotifyIdWithId(pushMsg.content?.hashCode() ?: 0)
                } else {
                    pushMsg.getNotifyIdWithId()
                }

                LogFacade.info("PushMsgManager", "notifyId = $notifyId")

                val logourl = pushMsg.logourl
                // The notification is built only inside the load callback, so it appears once
                // loading finishes. The callback's bitmap parameter is nullable.
                ImageLoader.loadUrlWithCallback(AppState.getContext(), logourl) { bitmap ->
                    showNotification(notifyId, intent, pushMsg, msgType, bitmap)
                }
            }
        }

        private fun showNotification(
            notifyId: Int,
            intent: Intent,
            pushMsg: PushMsg,
            msgType: String?,
            bitmap: Bitmap?
        ) {
            // Using notifyId as the request code keeps PendingIntents with different ids apart.
            // FLAG_UPDATE_CURRENT replaces the extras of a matching one. From Android S onward a
            // mutability flag is required, so FLAG_IMMUTABLE is added there.
            val pendingIntent =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.getActivity(
                        AppState.getContext(),
                        notifyId,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                } else {
                    PendingIntent.getActivity(
                        AppState.getContext(),
                        notifyId,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT
                    )
                }

            val notificationData = NotificationData(
                title = pushMsg.title,
                content = pushMsg.desc,
                image = bitmap,
                actionIntent = pendingIntent,
                autoCancel = true
            )

            // The show event is sent only when posting reports success and the subscribe channel
            // is enabled.
            NotificationHelper.sendNotification(notifyId, notificationData) { showResult ->
                if (showResult && NotificationHelper.isChannelEnabled(
                        NotificationChannelInfo.subscribeChannel.id
                    )
                ) {
                    AnalyticsSdk.findPlugin(AnalyticsTracker::class.java)?.handleEvent(
                        BaseEvent("push_action")
                            .put("push_content", msgType)
                            .put("push_type", "show")
                            .put("push_id", pushMsg.notify_id)
                    )
                }
            }
            // This is called after sendNotification with the same data but without notifyId.
            NotificationHelper.showNotification(notificationData)
        }
    }
}
