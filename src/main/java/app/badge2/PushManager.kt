/*
 * Registers a handler for incoming pushes and turns each payload into a local notification with
 * analytics. The handler parses the raw payload into a PushMsg, logs it and records a "receive"
 * event. Unless the app is in the background outside a test environment, it then builds a launch
 * intent for the main activity and loads the logo bitmap. The notification is posted from that
 * image callback. A "show" event follows only if sending succeeded and the subscribe channel is
 * enabled. push_content and gameMatchBean are Ref holders shared between the handler and the
 * notification step.
 */
package app.badge2

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import app.common2.AppState
import app.image2.ImageLoader
import app.log2.LogFacade
import app.messagelog.MessageLog
import app.push.PushIdUploader
import app.push3.PushPayload
import app.util5.JsonUtils
import analytics2.AnalyticsTracker
import com.alrivio.core.common.data.game_match.GmMatchPushBean
import com.alrivio.core.common.data.push.PushMsg
import kotlin.jvm.internal.Ref
import notification.NotificationChannelInfo
import notification.NotificationData
import notification.NotificationHelper
import app.push2.PushManager as PushMessageCenter

object PushManager {

  fun registerPushHandler() {
    PushMessageCenter.createObserver(PushMsgHandler)
    PushMessageCenter.registerObserver(PushIdUploader)
  }

  object PushMsgHandler : Function1<PushPayload?, Unit> {
    @SuppressLint("LogNotTimber")
    override fun invoke(payload: PushPayload?) {
      // A null payload or a null raw string is ignored, with no log and no event.
      payload?.raw?.let { raw ->
        PushMsg(raw).let {
          LogFacade.info(
              "PushMsgManager", "msg register ::pushMsg = $it,$raw")
          // The logged type prefers intentType, then type, then an empty string.
          MessageLog.logPushMessage(raw, false, it.intentType ?: it.type ?: "", "PushMsgManager",
              it.getNotifyIdWithId().toString())
          // Only intentType msg_page marks a message push; that later selects tab 1 in the launch
          // intent instead of 0.
          var isMessage = false
          when {
            "msg_page" == it.intentType -> {
              isMessage = true
            }
          }
          val isRecallMessage = "new_recall" == it.type
          val isGmBackNotify = "gm_back_notify" == it.intentType
          if (!isMessage && !isRecallMessage) {
            it.intentType
          }
          // push_content defaults to the push type. For gm_back_notify it becomes never_game when
          // the bean reports noGameMatchUser. Otherwise it becomes the game type, or -1 when that
          // is missing or the content did not parse. So gameTy 3 gives "3".
          val push_content = Ref.ObjectRef<String?>().apply {
            element = it.type
          }
          val gameMatchBean = Ref.ObjectRef<GmMatchPushBean?>()
          if (isGmBackNotify) {
            gameMatchBean.element = JsonUtils.fromJson(it.content, GmMatchPushBean::class.java)
            push_content.element =
                if (gameMatchBean.element?.noGameMatchUser == true) "never_game"
                else (gameMatchBean.element?.gameTy ?: -1).toString()
          }
          AnalyticsTracker.sensorsSaEvent("push_action") {
            put("push_content", push_content.element)
            put("push_type", "receive")
            put("push_id", it.notify_id)
          }
          // The receive event is recorded before this check, so background pushes are counted but
          // not shown outside a test environment.
          if (AppState.isInBackground && !AppState.isTestEnv()) {
            return
          }
          val intent = Intent().apply {
            // The activity is named by a class string, so the launch depends on that exact class
            // name existing.
            setClassName(AppState.getContext(), "com.cydanix.MainActivity")
            action = "action_push"
            putExtra("intent_params_id", it.content)
            putExtra("intent_params_tab", if (isMessage) 1 else 0)
            putExtra("intent_params_type", it.intentType)
            putExtra("intent_msg_type", it.type)
            putExtra("intent_notify_id", it.getNotifyIdWithId().toString())
          }

          // The bitmap from the logo load is passed straight through as the notification image, so
          // posting waits for that callback.
          ImageLoader.loadUrlWithCallback(AppState.getContext(), it.logourl) { bitmap ->
            showNotification(it, intent, isGmBackNotify, push_content, gameMatchBean, bitmap)
          }

        }
      }
    }

    private fun showNotification(
        it: PushMsg,
        intent: Intent,
        isGmBackNotify: Boolean,
        push_content: Ref.ObjectRef<String?>,
        gameMatchBean: Ref.ObjectRef<GmMatchPushBean?>,
        bitmap: Bitmap?,
    ) {
      // The request code is the notify id, so each id gets its own PendingIntent. On every API
      // level, FLAG_UPDATE_CURRENT replaces the extras of an existing one.
      val pendingIntent =
          if (Build.VERSION.SDK_INT >= 31) PendingIntent.getActivity(AppState.getContext(),
              it.getNotifyIdWithId(), intent,
              PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
          else PendingIntent.getActivity(AppState.getContext(), it.getNotifyIdWithId(), intent,
              PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
      NotificationData(title = it.title,
          content = it.desc,
          image = bitmap,
          actionIntent = pendingIntent,
          autoCancel = true,
        ).let { data ->
          NotificationHelper.sendNotification(it.getNotifyIdWithId(), data) { result ->
            if (result && NotificationHelper.isChannelEnabled(NotificationChannelInfo.subscribeChannel.id)) {
              // Recomputes push_content from the same bean with the same rule as the receive step.
              if (isGmBackNotify) {
                push_content.element =
                    if (gameMatchBean.element?.noGameMatchUser == true) "never_game"
                    else (gameMatchBean.element?.gameTy ?: -1).toString()
              }
              AnalyticsTracker.sensorsSaEvent("push_action") {
                put("push_content", push_content.element)
                put("push_type", "show")
                put("push_id", it.notify_id)
              }
            }
          }
          // Only for message types matching notificationMsgType is a notification object also
          // built and handed to BadgeManager.
          if (it.checkMsgType(PushMsg.notificationMsgType())) {
            NotificationHelper.createNotification(notificationData = data)?.let(BadgeManager::onNotificationPosted)
          }
        }
    }
  }
}
