/*
 * Renders HTML message text into a TextView and turns each link in it into a throttled clickable
 * span that routes inside the app. setTextViewHtml parses the HTML, using TranslateIconGetter for
 * images, then hands each URLSpan to makeConversationLinkClickable when isHint is set, or to
 * makeLinkClickable otherwise. Both replace the URLSpan with a custom span over the same range.
 * ConversationLinkSpan passes the URL and an optional conversation to LinkRouter, while
 * LinkClickSpan dispatches by exact path, prefix, web scheme or alrivio scheme. Alrivio links are
 * split again by path in navigateToUrl, and unmatched URLs fall through to DeepLinkRouter.
 */
package app.chat

import app.analytics3.AnalyticsSdk
import android.Manifest
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.auth5.AuthManager as Auth
import com.cydanix.ChannelRiskSettings
import com.cydanix.msg.msg_api.conversation.adapter.ThrottledClickableSpan
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.feature.config.bean.AppConfiguration
import app.common2.ToastUtils
import app.config2.ConfigManager
import router2.DeepLinkRouter
import app.badge2.LinkRouter
import app.locale2.LocaleManager
import app.msgapi.AppResIds
import msgapi.ColorRes
import msgapi.MsgApiModule
import app.msgapi.StringResIds
import app.permission3.PermissionManager
import app.router2.Router
import statistics.BaseEvent
import app.text.isNullish
import analytics.AnalyticsApi

object MsgTextLinkUtils {

    private val TAG: String = "MsgTextLinkUtils"

    /**
     * 设置TextView的HTML文本
     */
    @Suppress("DEPRECATION")
    fun setTextViewHtml(
        context: Context?,
        text: TextView?,
        html: String?,
        isHint: Boolean
    ) {
        // Any exception while parsing or adding spans is printed and swallowed, so setText is
        // skipped and the TextView keeps its previous text.
        try {
            MsgApiModule.logger.info(TAG, "setTextViewHTML ::htmlStr：：$html, html = $html," + " isHint = $isHint")
            var str = html
            if (!TextUtils.isEmpty(str)) {
                val index = str?.indexOf("http")
                if (index != -1 && index != 0) {
                    val s1 = if (str != null) {
                        str.substring(0, index ?: 0)
                    } else {
                        null
                    }
                    val s2 = if (str != null) {
                        str.substring(index ?: 0)
                    } else {
                        null
                    }
                    str = "$s1 $s2"
                }
            }
            // No tag handler is passed, so only the standard tags are handled, and <img> sources
            // are resolved by TranslateIconGetter.
            val spText = Html.fromHtml(str, TranslateIconGetter(context), null)
            // A mutable copy is needed because each URLSpan is removed and replaced below.
            val spannable = SpannableStringBuilder(spText)
            val urls = spannable.getSpans(0, spText.length, URLSpan::class.java)
            // Any click listener set earlier on the whole TextView is dropped before the link
            // spans are attached.
            text?.setOnClickListener(null)
            for (span in urls) {
                MsgApiModule.logger.info(TAG, "setTextViewHTML :: span url = ${span?.url}")
                // The hint path passes no ConversationBean, so LinkRouter receives a null
                // conversation for these links.
                if (isHint) {
                    makeConversationLinkClickable(context, spannable, span)
                } else {
                    makeLinkClickable(context, spannable, span)
                }
            }
            text?.setText(spannable)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Swaps one URLSpan for a ConversationLinkSpan with the same start, end and flags. The
     * optional conversation is kept and forwarded to LinkRouter on click.
     */
    fun makeConversationLinkClickable(
        context: Context?,
        strBuilder: SpannableStringBuilder,
        span: URLSpan?,
        conversation: ConversationBean? = null
    ) {
        try {
            // getSpanStart and getSpanEnd return -1 for a span that is not attached to this
            // builder, so the range check skips setSpan in that case.
            val start = strBuilder.getSpanStart(span)
            val end = strBuilder.getSpanEnd(span)
            val flags = strBuilder.getSpanFlags(span)
            val clickable = ConversationLinkSpan(span, conversation, context)
            if (start >= 0 && end >= 0 && start <= end) {
                strBuilder.setSpan(clickable, start, end, flags)
            }
            // The original URLSpan is removed even when the new span was not set, so its default
            // click handling cannot fire as well.
            strBuilder.removeSpan(span)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Subclasses ThrottledClickableSpan, which is built with 1000, and overrides its click and
     * draw-state hooks.
     */
    class ConversationLinkSpan(
        private val span: URLSpan?,
        private val conversation: ConversationBean?,
        private val context: Context?
    ) : ThrottledClickableSpan(1000) {

        /**
         * Routing is left entirely to LinkRouter.handleLink, with the raw URL and the
         * conversation, either of which may be null.
         */
        override fun onSpanClick(v: View?) {
            val url = span?.url
            LinkRouter.handleLink(url, conversation)
        }

        /**
         * Only the text color is changed, to ColorRes.link_color, and only when both the paint and
         * the context exist; unlike LinkClickSpan, no underline is requested here.
         */
        override fun onDrawStateUpdate(ds: TextPaint?) {
            ds?.let {
                context?.let {
                    ds.color = ContextCompat.getColor(context, ColorRes.link_color)
                }
            }
        }
    }

    /**
     * Does the same swap as makeConversationLinkClickable, but installs a LinkClickSpan, which
     * routes by URL itself instead of through LinkRouter.
     */
    fun makeLinkClickable(context: Context?, strBuilder: SpannableStringBuilder, span: URLSpan?) {
        try {
            MsgApiModule.logger.info(
                TAG,
                "makeLinkClickable :: str:: " + strBuilder + " span url = " + span?.url
            )
            val start = strBuilder.getSpanStart(span)
            val end = strBuilder.getSpanEnd(span)
            val flags = strBuilder.getSpanFlags(span)
            val clickable = LinkClickSpan(span, context)
            if (start >= 0 && end >= 0 && start <= end) {
                strBuilder.setSpan(clickable, start, end, flags)
            }
            strBuilder.removeSpan(span)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Click span for non-hint text that maps the link URL to an in-app route, a permission
     * request, a webview or a deep link.
     */
    class LinkClickSpan(private val span: URLSpan?, private val context: Context?) :
        ThrottledClickableSpan(1000) {

        override fun onSpanClick(v: View?) {
            val url = span?.url
            MsgApiModule.logger
                .info(TAG, "makeLinkClickable :: onNoDoubleClick :: url = $url")
            // When url.isNullish() is true, the click does nothing.
            if (!url.isNullish()) {
                // Branch order matters. Exact paths come first, then the conversation prefix, then
                // web URLs, then the alrivio scheme, and anything else goes to DeepLinkRouter.
                when {
                    url == "/members/me" -> {
                        Router.route("/member/edit").build()
                    }

                    // Camera and microphone are requested together. On grant the video preview
                    // opens, and on denial a permission-denied toast is shown. Without a context
                    // nothing happens.
                    url == "/md/open" -> {
                        context?.let {
                            PermissionManager.getDefaultPermissionStore()
                                .requestPermission(
                                    context,
                                    arrayOf(
                                        Manifest.permission.RECORD_AUDIO,
                                        Manifest.permission.CAMERA
                                    ),
                                ) {
                                    onGranted {
                                        Router.route("/live/video_preview").build()
                                    }
                                    onDenied {
                                        ToastUtils.showTextToast(
                                            LocaleManager.getString(
                                                StringResIds.permission_denied
                                            ).toString())
                                    }
                                }
                        }
                    }

                    url == "/member/my_wallet" -> {
                        // The wallet opens for the current user unless a risk setting exists with
                        // a non-null wallet whose switch is true. That one case returns without
                        // navigating, while a null setting or a null wallet both open it.
                        val channelRiskSetting =
                            ChannelRiskSettings.getChannelRiskSetting()
                        if (channelRiskSetting == null) {
                            Router.route("/member/my_wallet")
                                .addParameter("member_id", Auth.getUserId()).build()
                        } else if (channelRiskSetting.wallet == null) {
                            Router.route("/member/my_wallet")
                                .addParameter("member_id", Auth.getUserId()).build()
                        } else {
                            if (channelRiskSetting.wallet?.switch == true) {
                                return
                            }
                            Router.route("/member/my_wallet")
                                .addParameter("member_id", Auth.getUserId()).build()
                        }
                    }

                    // Matches by prefix so that query strings pass through. For example,
                    // "/msg/conversation_detail?conversation_id=42" opens conversation 42 with
                    // conversation_sync true, while a missing or empty id shows a not-found toast.
                    url?.startsWith("/msg/conversation_detail") == true -> {
                        val conversationId =
                            Uri.parse(url).getQueryParameter("conversation_id")
                        if (!conversationId.isNullOrEmpty()) {
                            Router.route("/msg/conversation_detail")
                                .addParameter("conversation_id", conversationId)
                                .addParameter("conversation_sync", true)
                                .addParameter("from_page", "MsgTextLinkUtils").build()
                        } else {
                            ToastUtils.showTextToast(
                                LocaleManager.getString(
                                    StringResIds.conversation_not_found
                                ).toString()
                            )
                        }
                    }

                    // Surrounding whitespace is ignored for the scheme check, which is
                    // case-sensitive, but the untrimmed url is what the webview route receives.
                    url?.trim()?.startsWith("http://") == true || url?.trim()?.startsWith("https://") == true -> {
                        Router.route("/webview")
                            .addParameter("url", url).build()
                    }

                    // Any other scheme, or a path matched by no branch above, falls to
                    // DeepLinkRouter.open below.
                    url != null && url.startsWith("alrivio://") -> {
                        navigateToUrl(url)
                    }

                    else -> DeepLinkRouter.open(url)
                }
            }
        }

        /**
         * The color is applied only when a context exists, while underline is always requested.
         */
        override fun onDrawStateUpdate(ds: TextPaint?) {
            context?.let {
                ds?.color = ContextCompat.getColor(it, ColorRes.link_color)
            }
            ds?.isUnderlineText = true
        }
    }

    /**
     * 按路径分发 alrivio:// 链接
     */
    private fun navigateToUrl(url: String) {
        val uri = Uri.parse(url)
        val routeKey = uri.path ?: ""
        when (routeKey) {
            "/member/info" -> {
                // id is passed as a String, or as null when the query lacks it, and the route key
                // itself is reused as the destination.
                var params: Any? = null
                uri.getQueryParameter("id")?.let {
                    params = it.toString()
                }
                Router.route(routeKey).addParameter(
                    "id",
                    params
                ).addParameter("from_tag", "MsgTextLinkUtils222").build()
            }

            "/league/assistant" -> {
                //是否开启
                val appConf = ConfigManager.getModuleConfig().get() as AppConfiguration?
                if (appConf?.tt_ab_switch?.league_assistant_switch ?: true) {
                    var params: Any? = null
                    uri.getQueryParameter("row_id")?.let {
                        // Like roomId below, a non-numeric row_id becomes null.
                        params = it.toIntOrNull()
                    }
                    Router.route("/friend/live/league_assistant_review").addParameter(
                        "row_id",
                        params
                    ).build()
                } else {
                    ToastUtils.showTextToast(LocaleManager.getString(StringResIds.league_assistant_closed).toString())
                }
            }

            "/video_live/play_room" -> {
                // roomId stays null when the parameter is missing or non-numeric, such as
                // "roomId=abc", and the join still runs with a null room_id.
                var roomId: Int? = null
                uri.getQueryParameter("roomId")?.let {
                    roomId = it.toIntOrNull()
                }

                // The LiveParamsBean is filled with n_type 1 and cp_invite as both come_from and
                // enter_type, then passed whole as live_params.
                val builder =  Router.route("/live/join")
                val liveParamsBean = LiveParamsBean()
                liveParamsBean.room_id = roomId
                liveParamsBean.n_type = 1
                liveParamsBean.come_from = "cp_invite"
                liveParamsBean.enter_type = "cp_invite"
                builder.addParameter("live_params", liveParamsBean).build()
                // The click event is sent only when an AnalyticsApi plugin is found, and only
                // after navigation has been started. mutual_click_is_success is the constant true,
                // and attachment_id is added only when roomId parsed.
                val sdk = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
                if (sdk != null) {
                    val event = BaseEvent("mutual_click_template")
                    event.put("\$title", "msg_detail_system")
                    event.put("\$element_content", "cp_invite")
                    event.put("mutual_click_is_success", true)
                    event.put("mutual_object_id", "")
                    roomId?.let { event.put("attachment_id", it) }
                    sdk.handleEvent(event)
                }
            }

            "/space/cp/main" -> {
                // With no bound CP member, a toast is shown. Otherwise the CP space opens with the
                // current member's id as member_id and the CP member's id as target_id.
                var member = Auth.getMemberManager().getCurrentMember()
                if (member.cp?.member== null) {
                    ToastUtils.showTextToast(LocaleManager.getString(StringResIds.cp_not_bound).toString())
                } else {
                    Router.route(routeKey).addParameter(
                        "member_id",
                        member.id
                    ).addParameter("target_id", member.cp?.member?.id).build()
                }
            }

            "/chat/integral/show_rule" -> {
                // 显示红包弹窗
                Router.route("/friend_live/show_red_packet_dialog").build()
            }
            else -> {
                // Unknown alrivio paths are handed to DeepLinkRouter as the full original URL, not
                // just the path.
                DeepLinkRouter.open(url)
            }
        }

    }

    /**
     * Resolves <img> sources for Html.fromHtml. Only "msg_translate_icon" maps to a real icon.
     * Every other source, and a missing context or drawable, yields a transparent ColorDrawable,
     * so the parser never receives null.
     */
    class TranslateIconGetter(private val context: Context?) : Html.ImageGetter {
        override fun getDrawable(source: String?): Drawable {
            if (source == "msg_translate_icon") {
                val icResourceId = AppResIds.msg_translate_icon
                val icDrawable = context?.let { ContextCompat.getDrawable(context, icResourceId) }
                if (icDrawable != null) {
                    // Html image spans take their size from the drawable's bounds, so the icon is
                    // sized to its intrinsic width and height.
                    icDrawable.setBounds(
                        0,
                        0,
                        icDrawable.intrinsicWidth,
                        icDrawable.intrinsicHeight
                    )
                    return icDrawable
                }
            }
            return ColorDrawable(Color.TRANSPARENT)
        }

    }
}
