package app.badge2

import android.net.Uri
import app.auth5.AuthManager
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.msgapi.StringResIds
import app.router2.Router
import analytics.AnalyticsApi
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.alrivio.core.common.data.live.LiveParamsBean
import app.analytics3.AnalyticsSdk.findPlugin
import router2.DeepLinkRouter
import statistics.BaseEvent

object LinkRouter {

  fun openH5Page(h5Url: String?) {
    Router.route("/webview").addParameter("url", h5Url).build()
  }

  /**
   * 跳转链接
   */
  fun handleLink(pageKey: String?, conversation: ConversationBean?) {
    // Order matters: web links open in the webview, then alrivio links, then the fixed keys.
    // Anything else, including a null key, goes to DeepLinkRouter.
    when {
      pageKey?.startsWith("https://") == true || pageKey?.startsWith("http://") == true -> openH5Page(
        pageKey
      )
      pageKey?.startsWith("alrivio://") == true -> handleAlrivioLink(pageKey, conversation)
      "UploadAvatar" == pageKey -> Router.route("/mine/mine_edit_info").build()
      "PrologueMale" == pageKey -> Router.route("/member/greet_setting")
        .build()
      else -> DeepLinkRouter.open(pageKey)
    }
  }

  /**
   * The branch is chosen by the URI path alone, which Uri puts after the host, so the host part is
   * never compared.
   */
  fun handleAlrivioLink(pageKey: String, conversation: ConversationBean?) {
    val uri: Uri = Uri.parse(pageKey)
    when (uri.path) {
      "/chat/integral/show_rule" -> {
        Router.route("/friend_live/show_red_packet_dialog")
          .addParameter("id", conversation?.user?.id).addParameter(
            "avatar",
            conversation?.user?.avatar_url
          ).build()
      }
      "/space/cp/main" -> {
        val member = AuthManager.getMemberManager().currentMember
        // A null current member and a member with no bound cp member both get the same toast, and
        // no route is opened.
        if (member?.cp?.member == null) {
          ToastUtils.showTextToast(LocaleManager.getString(StringResIds.CP_NOT_BOUND).toString())
        } else
          Router.route("/space/cp/main").addParameter("member_id", member.id)
            .addParameter(
              "target_id",
              member?.cp?.member?.id
            ).build()
      }
      "/video_live/play_room" -> {
        val queryParameter: String? = uri.getQueryParameter("roomId")
        // A missing roomId leaves room_id null. A roomId that is not a decimal integer also leaves
        // room_id null.
        val parseInt: Int? = queryParameter?.toIntOrNull()
        Router.route("/live/join")
          .addParameter("live_params", LiveParamsBean().apply {
            room_id = parseInt
            n_type = 1
            come_from = "cp_invite"
            enter_type = "cp_invite"
          }).build()
        // The event is sent only when an AnalyticsApi plugin is found. attachment_id is added only
        // when roomId parsed, so roomId=42 adds 42, while roomId=abc adds nothing.
        findPlugin(AnalyticsApi::class.java)?.let {
              BaseEvent("mutual_click_template").apply {
                put("\$title", "msg_detail_system")
                put("\$element_content", "cp_invite")
                put("mutual_click_is_success", true)
                put("mutual_object_id", "")
                if (parseInt != null) {
                  put("attachment_id", parseInt)
                }
              }.let(it::handleEvent)
            }
      }
      else -> {
        // Unknown alrivio paths fall back to DeepLinkRouter with the full original link string.
        DeepLinkRouter.open(pageKey)
      }
    }
  }
}
