/*
 * Registers and unregisters Firebase Cloud Messaging on a background thread and keeps the
 * analytics user id in step. A token that is fetched successfully is handed to PushDispatcher as
 * the FCM client id.
 */
package push2

import app.push.channel.PushChannel
import app.push2.PushDispatcher
import app.push2.PushLoggerHolder
import app.queue.ThreadUtils
import com.google.firebase.messaging.FirebaseMessaging
import logging.LogTags
import com.google.android.gms.tasks.Task
import text.MiningStrings

/**
 * 消息服务
 */
object PushService {

    private val TAG = PushService::class.java.simpleName


    /**
     * 注册FCM推送
     */
    fun registerFcmPush(memberId: String?) {
        ThreadUtils.executeAsync {
            // A null or blank member id clears the analytics user id instead of setting a blank
            // one.
            LogTags.getAnalytics().setUserId(if (memberId == null || MiningStrings.isBlank(memberId)) null else memberId)
            // The token arrives asynchronously, and the completion listener passes the finished
            // task to onTokenResult.
            FirebaseMessaging.getInstance().token.addOnCompleteListener { this.onTokenResult(it) }
        }
    }

    /**
     * 注销FCM推送
     */
    fun unregisterFcmPush() {
        PushLoggerHolder.getPushLogger().info(TAG, "unRegisterFcmPush()")
        ThreadUtils.executeAsync {
            LogTags.getAnalytics().setUserId(null)
            // After the token is deleted, a later registerFcmPush fetches a new token.
            FirebaseMessaging.getInstance().deleteToken()
        }
    }

    /**
     * FCM推送-ClientId
     */
    private fun onTokenResult(task: Task<String>) {
        // On failure only a warning is logged, and no client id is dispatched.
        if (!task.isSuccessful) {
            PushLoggerHolder.getPushLogger().warn(TAG, "Fetching FCM registration token failed" + task.getException())
            return
        }
        PushLoggerHolder.getPushLogger().info(TAG, "PushService init:: token=" + task.result)
        PushDispatcher.dispatchClientId(PushChannel.FCM, task.result)
    }
}
