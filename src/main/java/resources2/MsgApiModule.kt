/*
 * Messaging-feature entry points, most of which take a Route2, read its parameters, call a ChatApi
 * or GiftApi service made by NetworkManager, and answer in request callbacks by navigating through
 * Router, opening dialogs or showing toasts. Module settings such as the double-mic coin
 * threshold, the private-chat rule and the CP-space gif list are read from
 * ConfigManager.moduleConfig cast to AppConfiguration, with defaults when it is absent.
 * ChatToBossHolder.chatToBossData is shared state: showLoveNoticeDialog consumes it once and
 * clearAiCustomerServiceCache drops it. Hint dialogs need a top activity and are skipped without
 * one.
 */
package resources2

import service.ServiceLocator
import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.auth5.AuthManager
import app.badge2.ChatDbManager
import app.badge2.ImMsgManager
import app.badge2.MsgContentCrypto
import app.badge2.MsgPullQueue
import app.badge2.PushManager
import app.chat.ChatToBossHolder
import app.chat.net.ChatApi
import app.client.NetworkManager
import app.common2.AppState
import app.common2.ToastUtils
import app.config2.ConfigManager
import app.gift.api.GiftApi
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.log2.Logger
import app.messaging.MessageSendCallback
import app.navigation2.NavigationManager
import app.route.Route2
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.text.isNullish
import api.callbacks.ChatRepository
import chat.ui.SendMsgCallback
import config.AiCustomerServiceBean
import core.common.CoreCommon
import com.cydanix.msg.msg_api.conversation.dialog.CpSpaceExpressLoveDialog
import com.cydanix.msg.msg_api.conversation.dialog.CpSpaceFinishAllTaskDialog
import com.cydanix.msg.msg_api.conversation.dialog.UserTaskGuideDialog
import com.cydanix.msg.msg_api.dialog.LoveNoticeDialog
import com.cydanix.msg.msg_common.bean.SendMsgError
import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.msg.UserTaskBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.component.UiKitTextHintDialog
import com.alrivio.core.uikit.component.showCommonDialog
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.zallador.ZalladorModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import notification.NotificationChannelInfo
import notification.NotificationHelper
import statistics.BaseEvent
import analytics.Analytics
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.util.Random
import android.content.Context
import android.view.Gravity

/**
 * 消息模块 API 实现。
 */
object MsgApiModule {

  val logger = LogFacade.createLogger("msg:msg-api")
  /**
   * Repository used only by the CP-space flow to request room info for a randomly chosen gif
   * index.
   */
  private val storage = ChatRepository()

  @JvmStatic
  fun initModules(context: Context) {
    ImMsgManager.register()
    PushManager.registerPushHandler()
  }

  fun release() {
    MsgPullQueue.stop()
    ChatDbManager.close()
  }

  /** Pulls the messages that came in while the app was away (home screen, after login). */
  fun loadConversations() {
    // Posts an empty event to ChatDbManager rather than loading anything here.
    ChatDbManager.postEmptyEvent()
  }

  /** A double-mic invite the server refused: its message is shown. */
  fun bothAudioForbidden(requireRoute: Route2) {
    // An absent or empty "error" parameter shows nothing; otherwise the text is shown with no
    // confirm action.
    val error = requireRoute.getString("error")
    if (error.isNullOrEmpty()) return
    showHintDialog(error, null)
  }

  fun logExpTrack(conversationId: String?, memberId: String?, action: String?, from: String?, extraLog: String) {
    // Records the same four identifiers twice: as an analytics event without the extra text, then
    // as a log line that includes it.
    trackException(conversationId, memberId, action, from)
    logExpMessage(conversationId, memberId, action, from, extraLog)
  }

  /**
   * 推送开关状态与上次记录不同时上报，上报失败时恢复原记录。
   */
  fun tryReportPushSwitchStatusIfNeed(requireRoute: Route2) {
    // Runs on the app scope on IO, so the caller returns at once; launchSafe wraps the whole body.
    CoreCommon.appScope.launchSafe(Dispatchers.IO) {
      if (!AuthManager.isLoggedIn()) return@launchSafe
      // Login is checked again after this three-second wait because the user may log out
      // meanwhile.
      delay(3000)
      val channelId = NotificationChannelInfo.subscribeChannel.id
      val enabled = NotificationHelper.isChannelEnabled(channelId)
      val storage = StorageManager.defaultStorage
      // The value is stored as the string "true" or "false"; an empty default means nothing was
      // recorded yet, so the first check always differs and reports.
      val prev = storage.getString("push_notification_enable", "")
      if (enabled.toString() == prev) return@launchSafe
      try {
        if (!AuthManager.isLoggedIn()) return@launchSafe
        // The new value is written before the request so a repeated check does not report again;
        // if the request throws, the catch writes back the previous string.
        storage.putString("push_notification_enable", enabled.toString())
        val api = NetworkManager.createService(ChatApi::class.java)
        // The switch is sent as 1 for enabled and 0 for disabled.
        api.setUserDefine(1, "switch_app_push", if (enabled) 1 else 0)
      } catch (e: Throwable) {
        storage.putString("push_notification_enable", prev)
      }
    }
  }

  fun logExpMessage(conversationId: String?, memberId: String?, action: String?, from: String?, log: String) {
    try {
      // The logger service may be absent, in which case nothing is logged; any throwable while
      // logging is swallowed so logging never breaks the caller.
      val logger = ServiceLocator.getService(Logger::class.java)
      logger?.info("MsgExpLog", "conversationId:$conversationId, memberId:$memberId, action:$action, from:$from, log:$log")
    } catch (e: Throwable) {}
  }

  fun trackException(conversationId: String?, memberId: String?, action: String?, from: String?) {
    // Null identifiers are sent as empty strings so every event carries all four keys.
    Analytics.getInstance().track("/hifami/exception/msg") {
      put("conversation_id", conversationId ?: "")
      put("member_id", memberId ?: "")
      put("action", action ?: "")
      put("from", from ?: "")
    }
  }

  fun placeholderRoute(requireRoute: Route2) {
  }

  private fun requestCustomerServiceConfig() {
    val api = NetworkManager.createService(ChatApi::class.java)
    // Asks the server for an AI-support conversation and, on success, opens its detail page with
    // the returned conversation_id, which may be null if the response is empty; failure and error
    // both show the same load-failed toast.
    api.chatWithAiSupport().request {
      onSuccess { _, info ->
        Router.route("/msg/conversation_detail")
          .addParameter("conversation_id", info?.conversation_id)
          .addParameter("from_page", "MsgApiModule")
          .build()
      }
      onFailure { _, _ ->
        ToastUtils.showTextToast(LocaleManager.getString(StringResIds.loadConversationFailed))
      }
      onError { _, _ ->
        ToastUtils.showTextToast(LocaleManager.getString(StringResIds.loadConversationFailed))
      }
    }
  }

  fun joinLiveRoomRoute(requireRoute: Route2) {
    // Route parameters are read up front so the asset callback captures them; missing tips become
    // empty strings.
    val roomId = requireRoute.getInt("room_id")
    val joinTips = requireRoute.getString("join_tips") ?: ""
    val coinInsufficientTips = requireRoute.getString("coin_insufficient_tips") ?: ""
    val targetId = requireRoute.getString("targetId")
    val password = requireRoute.getString("password")
    val sensorsTargetId = requireRoute.getString("sensors_target_id")
    val sensorsFrom = requireRoute.getString("sensors_from")
    NetworkManager.createService(GiftApi::class.java).getAsset().request {
      onSuccess { _, response ->
        val config = ConfigManager.moduleConfig.get() as AppConfiguration?
        val threshold = config?.both_audio_price_min ?: 300
        val total = response?.total_count ?: 0L
        if (total >= threshold) {
          // With enough coins but no join tips, nothing is shown and no room is entered.
          if (joinTips.isNullOrEmpty()) {
            return@onSuccess
          }
          showHintDialog(joinTips) {
            // A non-empty targetId takes priority: an invite is requested for that target and its
            // room is opened; otherwise a positive room_id opens the live room directly with the
            // route's password and sensor fields.
            if (!targetId.isNullOrEmpty()) {
              loadPage(targetId)
            } else if (roomId > 0) {
              val params = LiveParamsBean().apply {
                this.room_id = roomId
                this.password = password
                this.n_type = 1
                this.come_from = sensorsFrom
                this.attachment_id = sensorsTargetId
              }
              Router.route("/friend/live").addParameter("live_params", params).build()
            }
          }
          return@onSuccess
        } else {
          showHintDialog(coinInsufficientTips) {
            Router.navigate2("/pay/buy_rose_dialog")
          }
        }
      }
    }
  }

  fun showLoveNoticeDialog(requireRoute: Route2) {
    // The stored data is shown once and then cleared, so a second call without new data returns
    // early.
    val mpParam = ChatToBossHolder.chatToBossData ?: return
    NavigationManager.showDialog(LoveNoticeDialog.newInstance(mpParam))
    ChatToBossHolder.chatToBossData = null
  }

  fun claimTask(taskId: Int) {
    val api = NetworkManager.createService(ChatApi::class.java)
    api.receiveUserTaskReward(taskId).request {
      onSuccess { _, bean ->
        if (!bean?.toast.isNullish()) {
          ToastUtils.showTextToast(bean?.toast)
        }
      }
      onFailure { _, _ ->
      }
      onError { _, _ ->
      }
    }
  }

  fun clearAiCustomerServiceCache() {
    ChatToBossHolder.chatToBossData = null
  }

  fun fetchTaskListRoute(requireRoute: Route2) {
    val api = NetworkManager.createService(ChatApi::class.java)
    api.getConversationList().request {
      onSuccess { _, list ->
        val roomId = list?.cp_house?.room_id
        if (roomId != null && roomId != 0) {
          val params = LiveParamsBean().apply {
            this.room_id = roomId
            this.n_type = 1
            this.room_type = 40001
          }
          Router.route("/friend/live").addParameter("live_params", params).build()
        } else {
          ToastUtils.showTextToast(LocaleManager.getString(StringResIds.cpHouseNotFound).toString())
        }
      }
      onError { _, _ ->
      }
      onFailure { _, _ ->
      }
    }
  }

  private fun formatDuration(seconds: Int?): String {
    // Durations use whole units with integer division: null gives 0 seconds, 59 gives 59 seconds,
    // 125 gives 2 minutes, and 7300 gives 2 hours.
    if (seconds == null) return "0${LocaleManager.getString(StringResIds.unitSecond)}"
    return when {
      seconds < 60 -> "$seconds${LocaleManager.getString(StringResIds.unitSecond)}"
      seconds < 3600 -> "${seconds / 60}${LocaleManager.getString(StringResIds.unitMinute)}"
      else -> "${seconds / 60 / 60}${LocaleManager.getString(StringResIds.unitHour)}"
    }
  }

  fun translateText(targetId: String?, oriContent: String?, fromLanguage: String?, toLanguage: String?, callback: Function2<Boolean, String?, Unit>) {
    val api = NetworkManager.createService(ChatApi::class.java)
    // The callback receives true with the translated content, which may be null, on success, and
    // false with null on both failure and error.
    api.translateMsg(targetId, oriContent, fromLanguage, toLanguage).request {
      onSuccess { _, result ->
        callback.invoke(true, result?.content)
      }
      onFailure { _, _ ->
        callback.invoke(false, null)
      }
      onError { _, _ ->
        callback.invoke(false, null)
      }
    }
  }

  fun showUserTaskGuide(userTaskBean: UserTaskBean?) {
    // A null bean shows no dialog.
    if (userTaskBean == null) return
    NavigationManager.showDialog(UserTaskGuideDialog.newInstance(userTaskBean))
  }

  fun openAiCustomerService(requireRoute: Route2) {
    // Without a top activity nothing happens, not even the config fetch.
    val activity = AppState.topActivity ?: return
    ConfigManager.fetchConfig("ai_customer_service") {
      // A missing config falls back to a default bean, whose flags decide which branch is taken.
      val aiConfig = it?.aiCustomerService ?: AiCustomerServiceBean()
      when {
        // The first branch uses ZalladorModule and only opens its conversation once that module is
        // initialized; otherwise the unavailable toast appears.
        aiConfig.isTypeOneState -> {
          val zallador = ZalladorModule
          if (zallador.initialized) {
            zallador.openConversation(activity)
          } else {
            ToastUtils.showTextToast(LocaleManager.getString(StringResIds.customerServiceUnavailable))
          }
        }
        // The AI route needs both the availability flag and a non-nullish encrypted id; then the
        // conversation is requested from the server.
        aiConfig.isAiAvailable && !aiConfig.encryptAiCustomerId.isNullish() -> {
          requestCustomerServiceConfig()
        }
        else -> {
          ToastUtils.showTextToast(LocaleManager.getString(StringResIds.customerServiceUnavailable))
        }
      }
    }
  }

  private fun loadPage(targetId: String) {
    val api = NetworkManager.createService(ChatApi::class.java)
    // The live room is opened with whatever room_id and password the invite response carries,
    // which may be null.
    api.bothAudioInvite(targetId).request {
      onSuccess { _, bi ->
        val params = LiveParamsBean().apply {
          this.room_id = bi?.room_id
          this.password = bi?.password
          this.n_type = 1
        }
        Router.route("/friend/live").addParameter("live_params", params).build()
      }
      onError { _, _ ->
      }
      onFailure { _, _ ->
      }
    }
  }

  fun showCpSpaceExpressLoveDialog(requireRoute: Route2) {
    val member = AuthManager.memberManager.member
    val dialog = CpSpaceExpressLoveDialog()
    // Each avatar prefers avatar and falls back to avatar_url, for the user and for the CP partner
    // alike.
    val userAvatar = member?.avatar ?: member?.avatar_url
    val cpAvatar = member?.cp?.member?.avatar ?: member?.cp?.member?.avatar_url
    // Dialogs chain through callbacks: confirming the express dialog opens the finish-all-tasks
    // dialog, and its callback picks the gif index.
    dialog.bindData(userAvatar, cpAvatar, object : Function0<Unit> {
      override fun invoke() {
        val taskDialog = CpSpaceFinishAllTaskDialog()
        taskDialog.bindData(object : Function0<Unit> {
          override fun invoke() {
            val config = ConfigManager.moduleConfig.get() as AppConfiguration?
            val gifList = config?.tt_ab_switch?.ab_cp_space_switch?.express_gif_list
            val size = gifList?.size ?: 0
            // The index is random within [0, size) when the gif list has entries and 0 when it is
            // missing or empty; for a list of 3 it is 0, 1 or 2.
            val idx = if (size > 0) Random().nextInt(size) else 0
            storage.getRoomInfo(idx, object : Function1<Any?, Unit> {
              override fun invoke(p: Any?) {}
            })
          }
        })
        NavigationManager.showDialog(taskDialog)
      }
    })
    NavigationManager.showDialog(dialog)
  }

  fun reportTextRisk(requireRoute: Route2) {
    val memberId = requireRoute.getString("member_id") ?: ""
    val text = requireRoute.getString("content") ?: ""
    val riskType = requireRoute.getString("risk_type") ?: ""
    // Text is encrypted before sending; if encryption returns null, nothing is sent.
    val content = MsgContentCrypto.encryptContent(text)
    if (content != null) {
      sendMultipartMessage(memberId, content, "TextDef", "Normal", riskType, null)
    }
  }

  fun acceptBindRelationship(requireRoute: Route2) {
    // Missing conversation_id or member_id ends the call without tracking anything.
    val conversationId = requireRoute.getString("conversation_id") ?: return
    val memberId = requireRoute.getString("member_id") ?: return
    val otherUid = requireRoute.getInt("uid")
    val zalvonorId = requireRoute.getLong("valid_rounds")
    val bindType = requireRoute.getString("bind_type")
    val zalvonorUid = requireRoute.getString("zalvonor_id")
    val reason = requireRoute.getString("reason")
    // The event is built in the query callback so it can include the message's source and status.
    ChatDbManager.queryMsgSourceStatus(conversationId, memberId) { eventSource, status ->
      val event = BaseEvent("alrivio_mutual_click").apply {
        put("title", "msg_detail")
        put("element_content", "bind_relationship_send")
        // The click counts as successful only when no reason is given or the reason is blank.
        put("mutual_click_is_success", reason == null || reason.isBlank())
        put("mutual_object_id", otherUid)
        put("attachment_id", zalvonorId)
        put("element_content_a", eventSource)
        put("element_content_b", status)
        put("element_content_c", bindType)
        put("element_content_d", zalvonorUid)
        put("element_content_e", reason)
      }
      AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.trackEvent(event)
    }
  }

  /**
   * Each text field is sent as a text/plain multipart body; content goes as the form field
   * meta[content].
   */
  private fun sendMultipartMessage(memberId: String, content: String, metaType: String, conversationType: String, riskType: String? = null, action: Function2<MsgBean?, SendMsgError?, Unit>? = null) {
    val loginMember = AuthManager.memberManager.member
    val receiverRb = RequestBody.create(MediaType.parse("text/plain"), memberId)
    val typeRb = RequestBody.create(MediaType.parse("text/plain"), metaType)
    val conversationTypeRb = RequestBody.create(MediaType.parse("text/plain"), conversationType)
    val contentPart = MultipartBody.Part.createFormData("meta[content]", content)
    // Without a logged-in member, nickname and avatar are sent as empty strings, and a null risk
    // type also becomes an empty string.
    val loginMemberRb = RequestBody.create(MediaType.parse("text/plain"), loginMember?.nickname ?: "")
    val loginMemberIconRb = RequestBody.create(MediaType.parse("text/plain"), loginMember?.avatar ?: "")
    val riskTypeRb = RequestBody.create(MediaType.parse("text/plain"), riskType ?: "")

    val call = NetworkManager.createService(ChatApi::class.java).sendMsg(
      receiverRb, typeRb, contentPart,
      chat_type = conversationTypeRb, nickname = loginMemberRb, avatar_url = loginMemberIconRb, risk_type = riskTypeRb
    )

    // The request is enqueued only when sendMsg returns a call; the send result and error are
    // forwarded to the optional action.
    call?.enqueue(MessageSendCallback(null, object : SendMsgCallback {
      override fun onSendMsgResult(msgBean: MsgBean?, msgError: SendMsgError?) {
        action?.invoke(msgBean, msgError)
      }
    }))
  }

  fun showPrivateChatRule(requireRoute: Route2) {
    val title = LocaleManager.getString(StringResIds.privateChatRuleTitle).toString()
    val content = LocaleManager.getString(StringResIds.privateChatRuleContent).toString()
    // A missing rule makes both segments "0 seconds" and both awards and prices zero.
    val rule = (ConfigManager.moduleConfig.get() as AppConfiguration?)
      ?.private_chat_rule?.rule
    val segment1 = formatDuration(rule?.seg1_time)
    val segment2 = formatDuration(rule?.seg2_time)
    val seg1Award = rule?.seg1_award ?: 0
    val seg2Award = rule?.seg2_award ?: 0
    val integralToYuan = rule?.integral_1_to_yuan ?: 0.0f
    // Each price is award times the integral-to-yuan rate; for example an award of 10 at a rate of
    // 0.05 gives 0.5.
    val second1Price = seg1Award * integralToYuan
    val second2Price = integralToYuan * seg2Award
    // The localized content must take these eight arguments in this order, with both segment texts
    // repeated.
    val formattedContent = String.format(
      content,
      segment1, seg1Award, second1Price,
      segment1, segment2, seg2Award, second2Price, segment2
    )
    showCommonDialog {
      dismiss()
      setTitle(title)
      setSubtitle(formattedContent)
      setContentGravity(Gravity.START)
    }
  }

  private fun showHintDialog(content: String, cb: Function0<Unit>?) {
    // Without a top activity the hint dialog is silently skipped, and any confirm action never
    // runs.
    val activity = AppState.topActivity ?: return
    UiKitTextHintDialog(activity)
      .setContentText(content)
      .setNegativeText(LocaleManager.getString(StringResIds.cancel).toString())
      .setPositiveText(LocaleManager.getString(StringResIds.confirm).toString())
      .setOnClickListener(object : UiKitTextHintDialog.TextHintClickListener {
        override fun onConfirm(customTextHintDialog: UiKitTextHintDialog) {
          // Confirm runs the given callback if there is one; cancel does nothing beyond the
          // dialog's own handling.
          cb?.invoke()
        }

        override fun onCancel(customTextHintDialog: UiKitTextHintDialog) {
        }
      }).show()
  }
}
