package com.alrivio.base.fcmpush.receiver

import app.push.channel.PushChannel
import app.push2.PushDispatcher
import app.push2.PushLoggerHolder
import app.push3.PushPayload
import app.util5.JsonUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FcmReceiverService : FirebaseMessagingService() {

    private val tag = FcmReceiverService::class.java.simpleName

    override fun onCreate() {
        super.onCreate()
        PushLoggerHolder.pushLogger.info(tag, "onCreate()")
        // The dispatcher is told when the FCM service starts and, in onDestroy, when it stops.
        PushDispatcher.dispatchServiceCreate(PushChannel.FCM)
    }

    override fun onDestroy() {
        super.onDestroy()
        PushLoggerHolder.pushLogger.info(tag, "onDestroy()")
        PushDispatcher.dispatchServiceDestroy(PushChannel.FCM)
    }

    /**
     * @param remoteMessage Object representing the message received from FCM.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        PushLoggerHolder.pushLogger.debug(tag, "From: ${remoteMessage.from}")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            PushLoggerHolder.pushLogger.info(tag,"Message data payload: " + remoteMessage.data)
            // The data map is turned into a JSON string; if that yields null, the push is dropped.
            val pushMsg = JsonUtils.toJson(remoteMessage.data)
            if (pushMsg != null) {
                // The FCM message id, which may be null, is passed through alongside the JSON data.
                PushDispatcher.dispatchReceivedPush(
                    PushChannel.FCM,
                    PushPayload.create(pushMsg, remoteMessage.messageId, null)
                )
            }
        }
    }

    /**
     * Called when the FCM registration token is updated.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        PushLoggerHolder.pushLogger.info(tag, "onNewToken:: token=$token")
        // The refreshed token is forwarded as the client id for the FCM channel on every rotation.
        PushDispatcher.dispatchClientId(PushChannel.FCM, token)
    }

}
