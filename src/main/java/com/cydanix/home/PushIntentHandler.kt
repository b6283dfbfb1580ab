/*
 * Turns a tapped push notification intent into in-app navigation and a click analytics event. It
 * first requires a logged-in user. It then reads the notification's type, target id and tab index
 * from one of two extra layouts chosen by the intent action, selects that bottom tab and logs the
 * message. It dispatches on the type to a route, an event-bus post or a fragment method. Finally
 * it sends the analytics event and blanks the intent action, so the same intent no longer matches
 * either layout.
 */
package com.cydanix.home

import analytics2.AnalyticsTracker
import android.content.Intent
import app.auth5.AuthManager
import com.cydanix.feature.common.bean.bean.FriendRecommendData
import com.cydanix.dranolor.dranolor_api.bean.DranoLorPushInfo
import com.cydanix.dranolor.dranolor_api.bean.LivePushRoomInfo
import com.alrivio.core.common.data.game_match.GmMatchPushBean
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.feature.config.bean.AppConfiguration
import app.config2.ConfigManager
import router2.DeepLinkRouter
import app.event.EventBusHelper
import app.event7.IMSecondRecommendEvent
import app.event7.MessageEvent
import intimate.IntimateRoomUtils
import app.util5.JsonUtils
import kotlin.jvm.internal.Ref
import app.locale2.LocaleManager
import app.log2.LogFacade
import app.messagelog.MessageLog
import app.model2.TextHolder
import events.RoomUidEvent
import app.router2.Router
import app.text.isNullish
import app.common2.ToastUtils

/**
 * The intent may be null; then every value reads as empty, no type matches, and only the tab 0
 * switch, logging and analytics run.
 */
class PushIntentHandler(
    private val intent: Intent?,
    private val fragment: MainFragment,
) : Function0<Unit> {
    override fun invoke() {
        val isLoggedIn = AuthManager.isLoggedIn()
        // When the user is not logged in, a toast is shown and the method returns before any tab
        // switch, logging or analytics, and the intent action is left as it is.
        if (!isLoggedIn) {
            ToastUtils.show(LocaleManager.getString(R.string.common_tip_7).toString())
            return
        }
        val intentAction = intent?.action
        // Kept in a holder so the delayed EMOTICON_PUSH task can receive it. It starts as an empty
        // string and stays so for unrecognized actions.
        val id = Ref.ObjectRef<String?>()
        id.element = ""
        // A missing notify id becomes an empty string, which is what analytics records as push_id.
        var pushId = intent?.getStringExtra("intent_notify_id") ?: ""
        var pushType: String? = ""
        var pushMsgType: String? = ""
        var index = 0
        // In this layout, the tab, id, type and message type each come from their own fixed extra.
        // A missing tab extra gives tab 0.
        if (intentAction == "action_push") {
            index = intent?.getIntExtra("intent_params_tab", 0) ?: 0
            id.element = intent?.getStringExtra("intent_params_id")
            pushType = intent?.getStringExtra("intent_params_type")
            pushMsgType = intent?.getStringExtra("intent_msg_type")
        } else if (intentAction == "android.intent.action.oppopush") {
            pushType = intent?.getStringExtra("intent_key_push")
            val key = intent?.getStringExtra(pushType)
            id.element = key
            // Only msg_page and match_next_recall open tab 1. Every other type opens tab 0, and
            // the message type is blanked for this layout.
            index = when (pushType) {
                "msg_page", "match_next_recall" -> 1
                else -> 0
            }
            pushMsgType = ""
        }
        // pushType takes precedence; pushMsgType reaches the log only when pushType is null, for
        // example action_push without a type extra.
        val pushMsgContent = pushType ?: pushMsgType ?: ""
        // The tab switch happens before any routing and runs for every type, including unknown
        // ones. A null binding skips it.
        fragment.binding?.bottomNavigationBar?.selectTab(index)
        MessageLog.logPushMessage(id.element ?: "", true, pushMsgContent, "MainFragment")
        // The analytics content defaults to the message type, and only gm_back_notify replaces it.
        // It is held in a holder because SensorsPushEvent reads it later, when the event is built.
        val pushContent = Ref.ObjectRef<String?>()
        pushContent.element = pushMsgType
        when (pushType) {
            "friends_like" -> {
                Router.route("/member/member_detail")
                    .addParameter("id", id.element)
                    .build()
            }

            "friends_comment_like" -> {
                Router.route("/member/member_detail")
                    .addParameter("id", id.element)
                    .build()
            }

            "friends_comment" -> {
                // Comment pushes use the fragment's comment-specific parser, while replies and
                // moments share parseAndGotoMomentDetail.
                fragment.friendCommentParseAndGotoMomentDetail(id.element)
            }

            "friends_comment_reply" -> {
                fragment.parseAndGotoMomentDetail(id.element)
            }

            "friends_nudge" -> {
                val routeBuilder = Router.route("/moment/type")
                routeBuilder.build()
            }

            "msg_page" -> {
                Router.route("/msg/conversation_detail")
                    .addParameter("conversation_id", id.element)
                    .addParameter("conversation_sync", true)
                    .addParameter("from_page", "MainFragment")
                    .build()
            }

            "moment" -> {
                LogFacade.info(fragment.TAG, "pushIntent :: momentId" + id.element)
                // A nullish id falls back to the reply notification list, titled with a localized
                // string.
                if (!isNullish(id.element)) {
                    fragment.parseAndGotoMomentDetail(id.element)
                } else {
                    Router.route("/message/reply_notification")
                        .addParameter(
                            "conversation_title",
                            LocaleManager.getString(R.string.hub_message_tabActivity).toString(),
                        )
                        .build()
                }
            }

            "friend_recommend_notification" -> {
                // A null id sends 0 as the recommendation id.
                EventBusHelper.post2(
                    IMSecondRecommendEvent(
                        id.element?.toInt() ?: 0,
                        from = "notify_from_push",
                    ),
                )
            }

            "friends_recommend_someone" -> {
                // The payload comes from a serialized extra named after the type, not from the id,
                // and is cast to String before JSON parsing.
                val recommendInfo = intent?.extras?.getSerializable("friends_recommend_someone")
                val recommendData =
                    JsonUtils.fromJson(recommendInfo as String, FriendRecommendData::class.java)
                fragment.receiveOtherRecommendSomeone(recommendData)
            }

            "gm_back_notify" -> {
                val pushData = JsonUtils.fromJson(id.element, GmMatchPushBean::class.java)
                // With no parsed payload or no game type, invoke returns at once, so no analytics
                // event is sent and the intent action is not cleared.
                if (pushData?.gameTy == null) return
                // The analytics content becomes "never_game" for users without a game match,
                // otherwise the game type as text; for example gameTy 3 gives "3".
                val gameType = if (pushData.noGameMatchUser) {
                    "never_game"
                } else {
                    (pushData.gameTy ?: -1).toString()
                }
                pushContent.element = gameType
                Router.route("/gm/match/detail")
                    .addParameter("game_ty", pushData.gameTy)
                    .addParameter("bg_color", pushData.matchPageColor)
                    .addParameter("game_name", pushData.gameName)
                    .addParameter("from_sensor_tag", "PushClick")
                    .build()
            }

            "friend_page" -> {
                Router.route("/moment/close_friend/invite").build()
            }

            "recommend_friend" -> {
                val routeBuilder = Router.route("/member/info")
                routeBuilder.addParameter("id", id.element)
                routeBuilder.addParameter("from_tag", "PUSH_INTENT_TYPE_RECOMMEND_FRIEND")
                routeBuilder.build()
            }

            "content_page" -> {
                if (!isNullish(id.element)) {
                    // A non-nullish id is opened directly as a deep link; otherwise nothing
                    // happens for this type.
                    DeepLinkRouter.open(id.element ?: "")
                }
            }

            "live_video" -> {
                // The id carries a JSON room payload. A null parse result leaves the room id and
                // room type null in the live params.
                val roomInfo = JsonUtils.fromJson(id.element, LivePushRoomInfo::class.java)
                Router.route("/friend/live")
                    .addParameter(
                        "live_params",
                        LiveParamsBean().apply {
                            room_id = roomInfo?.id
                            n_type = 1
                            room_type = roomInfo?.room_type
                            enter_type = "push"
                            come_from = "push"
                        },
                    )
                    .build()
            }

            "intimate_room" -> {
                // The opened-from-push flag is set for every intimate_room push, before the route
                // is built.
                IntimateRoomUtils.setOpenedFromPush(true)
                val roomInfo = JsonUtils.fromJson(id.element, DranoLorPushInfo::class.java)
                Router.route("/live/join")
                    .addParameter(
                        "live_params",
                        LiveParamsBean().apply {
                            room_id = roomInfo?.room_id
                            token = roomInfo?.token
                            target_id = roomInfo?.sender_uid
                            target_avatar = roomInfo?.sender_avatar
                            target_nickname = roomInfo?.nickname
                            scene = roomInfo?.type
                            // Only these two invite types keep their type as come_from. Every
                            // other type, including null, reports "push".
                            if (roomInfo?.type == "invite_join" || roomInfo?.type == "agree_join_locked") {
                                come_from = roomInfo?.type
                            } else {
                                come_from = "push"
                            }
                            // Only this type asks the live screen to check room membership and to
                            // redirect to the landing page.
                            if (roomInfo?.type == "room_create_after_5min") {
                                needCheckInRoom = true
                                needRedirectLandingPage = true
                            }
                        },
                    )
                    .build()
            }

            "home_page" -> {
                EventBusHelper.post2(MessageEvent(HomeTabFactory.homeTabKey, 1))
            }

            "hots_recall" -> {
                Router.route("/member/member_detail").addParameter("id", id.element).build()
            }

            "match_next_recall" -> {
                Router.route("/member/member_info").addParameter("member_id", id.element).build()
            }

            "activity_notify" -> {
                // A missing configuration or field yields an empty url for the web view.
                val appConfig = ConfigManager.getModuleConfig().get() as AppConfiguration?
                val cloudConfig = appConfig?.h5_common_cfg?.activity_notify_url ?: ""
                Router.route("/webview").addParameter("url", cloudConfig).build()
            }

            "friend_moment_page" -> {
                EventBusHelper.post2(MessageEvent(HomeTabFactory.momentTabKey, 1))
                // The refresh event is posted on the fragment's handler 200 ms after the
                // tab-switch event, not together with it.
                fragment.mDelayHandler.postDelayed({ refreshCloseFriendMoment() }, 200L)
            }

            "recom_friend_request_accepted" -> {
                Router.route("/moment/close_friend/invite")
                    .addParameter("come_from", "push")
                    .addParameter("jump_id", id.element)
                    .build()
            }

            "friend_request", "friend_request_accepted" -> {
                Router.route("/alrivio/relation/apply/list")
                    .addParameter("top_id", id.element)
                    .build()
            }

            "chat_list" -> {
                // Switch to the message tab unless a live room is open and not minimized
                val closedMinimize =
                    Router.navigate2("/friend/live/minimize") as Boolean
                // Both navigate2 results are cast to Boolean, and the minimize result is fetched
                // on every chat_list push. Outside a live room the tab event always posts. Inside
                // one, it posts only when the minimize call returned true.
                val canOpen = closedMinimize &&
                    (Router.navigate2("/in/live_room") as Boolean)
                if (canOpen || !(Router.navigate2("/in/live_room") as Boolean)) {
                    EventBusHelper.post2(
                        MessageEvent(
                            HomeTabFactory.messageTabKey,
                            0,
                        ),
                    )
                }
            }

            "EMOTICON_PUSH" -> {
                // Tab 0 is passed directly instead of a HomeTabFactory key. After 1000 ms the id
                // holder is handed to postPushIdEvent, which reads its element at that time.
                EventBusHelper.post2(MessageEvent(0, 1))
                fragment.mDelayHandler.postDelayed({ postPushIdEvent(id) }, 1000L)
            }

            "tab_bottom_tt" -> {
                EventBusHelper.post2(MessageEvent(HomeTabFactory.roomTabKey, 0))
            }

            "agree_make_friends_push" -> {
                val recommendInfo =
                    intent?.extras?.getSerializable("agree_make_friends_push")
                val recommendData =
                    JsonUtils.fromJson(recommendInfo as String, FriendRecommendData::class.java)
                fragment.receiveOtherRecommendSomeone(recommendData)
            }

            "visitor_recall" -> {
                Router.route("/member/visitors").build()
            }

            "feedback_page" -> {
                fragment.skipToResponsePage()
            }

            "live_monopoly" -> {
                // The family id is read before the membership check but used only when inFamily is
                // true; otherwise the family tab opens.
                val roomId = AuthManager.getMemberManager().getMember().family?.id
                if (AuthManager.getMemberManager().getMember().inFamily) {
                    Router.route("/friend/live")
                        .addParameter(
                            "live_params",
                            LiveParamsBean().apply {
                                room_id = roomId
                                enter_type = "open_monopoly"
                                n_type = 1
                            },
                        )
                        .build()
                } else {
                    Router.route("/home/tab/family").build()
                }
            }

            "home_page_me" -> {
                val routeBuilder = Router.route("/member/info")
                routeBuilder.addParameter("id", id.element)
                routeBuilder.addParameter("from_tag", "PUSH_INTENT_HOME_PAGE_ME")
                routeBuilder.build()
            }
        }
        // Sent for every type, matched or not, unless an earlier return fired.
        AnalyticsTracker.trackEventWithBuilder(
            "push_action",
            SensorsPushEvent(pushContent, pushId),
        )
        // With the action blanked, a later invoke with this intent skips both extraction branches.
        // Then no type matches, and only the tab 0 switch, logging and analytics run.
        intent?.setAction("")
    }

    companion object {
        /**
         * Posts the text marker event that the delayed friend_moment_page task relies on.
         */
        fun refreshCloseFriendMoment() {
            EventBusHelper.post2(TextHolder("refreshCloseFriendMoment"))
        }

        /**
         * Reads the holder's element at call time and posts it as a room uid event.
         */
        fun postPushIdEvent(id: Ref.ObjectRef<String?>) {
            EventBusHelper.post2(RoomUidEvent(id.element))
        }
    }
}
