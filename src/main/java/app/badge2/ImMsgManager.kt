/*
 * Routes custom IM messages from two WSS listeners to event-bus posts, dialogs and local database
 * updates. Each listener matches the message type against two string sets that share no entry.
 * Push-style types go to handleMsg and dialog-style types go to handleDialogMsg. The JSON-based
 * listener runs that call later on the main thread; the other listener calls the handler directly.
 * handleMsg drops any message whose unique id the deduplicator flags, then branches per type;
 * handleDialogMsg has no dedup step. Both handlers send a wss_channel analytics event, and
 * register attaches the two listener instances.
 */
package app.badge2

import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.auth5.AuthManager
import app.chat.ChatToBossHolder
import app.chat.CustomMessageParser
import app.chat.MessagePreview
import app.common2.MessageDeduplicator
import app.data.SendInputState
import app.event.EventBusHelper
import app.event7.RoomMemberEvent
import app.im.MessageHandler
import app.log2.LogFacade.error
import app.messagelog.MessageLog
import app.msg.event.EmptyStateEvent
import app.msg.event.FamilyInviteEvent
import app.msg.event.ImageMsgEvent
import app.msg.event.IntimateRoomCardEvent
import app.msg.event.MomentNotificationEvent
import app.msg.event.MsgEvent
import app.msg.event.TopBossEvent
import app.msgapi.MsgApiModule2
import app.navigation2.NavigationManager
import app.queue.ThreadUtils
import app.router2.Router
import app.util5.JsonUtils
import app.wss.EventCallback
import com.cydanix.msg.msg_api.conversation.dialog.InviteTogetherPlayDialog
import com.cydanix.msg.msg_api.dialog.LoveNoticeDialog
import com.cydanix.msg.msg_common.bean.IMCustomMsg
import com.cydanix.msg.msg_common.bean.IMInputState
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.wss.bean.WssResponseMessage
import message.types.MessageType
import statistics.BaseEvent
import wss.WSService

object ImMsgManager {
    /**
     * Used as a log tag and as the handler name returned by ConversationMsgListener.getName.
     */
    val TAG: String = ImMsgManager::class.java.simpleName

    /**
     * Enum names routed to handleMsg, compared as strings. YOUNG_USER_MATCH has no branch there,
     * so such messages are only deduplicated and reported.
     */
    val pushMsgTypes = setOf(
            MessageType.Push_Msg.name,
            MessageType.SYS_ABNORMAL_DETECTION.name,
            MessageType.YOUNG_USER_MATCH.name,
            MessageType.CHAT_INPUT_STATE.name,
            MessageType.MomentLike.name,
            MessageType.MomentComment.name,
            MessageType.MomentCommentReply.name,
            MessageType.MomentCommentLike.name,
            MessageType.PullMsgControl.name
    )
    /**
     * Enum names routed to handleDialogMsg. None of them is in pushMsgTypes, so the order in which
     * a listener checks the two sets never changes which handler runs.
     */
    val chatMsgTypes = setOf(MessageType.DOUBLE_CHAT_TO_MIC.name,
            MessageType.FAMILY_OUT_OF_ROOM_REALTIME_MSG.name,
            MessageType.CHAT_MSG_TO_BOSS.name,
            MessageType.POP_TOP_BOSS.name
    )


    /**
     * Returns without reporting when the message or its uniq_msg_id is null. Otherwise the
     * duplicate check runs before any type branch, so a second delivery with an id already flagged
     * by MessageDeduplicator runs no branch.
     */
    fun handleMsg(customMsg: IMCustomMsg?, from: String?) {
        customMsg ?: return
        (customMsg.uniq_msg_id ?: return)?.let { uniqMsgId ->
            //去重判断
            val isAlreadyExist = MessageDeduplicator.isDuplicate(uniqMsgId)
            // Reporting comes before the early return so duplicates are counted too, with choosed
            // set to false.
            reportWssChannel(from, !isAlreadyExist, customMsg.msgType?.name)
            error(TAG, "handleMsg:: isAlreadyExist =$isAlreadyExist,from:$from,msgType::${customMsg.msgType}")
            if (isAlreadyExist) {
                //消息命中，直接跳过
                return
            }


            when (customMsg.msgType) {

                MessageType.Push_Msg -> {
                    // A null push_msg does nothing. Otherwise MsgEvent is always posted first,
                    // before any notification or card event.
                    customMsg.push_msg?.let { pushMsg ->
                        val msgBean = pushMsg.newMsg()
                        EventBusHelper.post2(MsgEvent(msgBean))
                        val pushMsgData = msgBean.controlMsg
                        // A notification is posted only for a message with no hint, no intimate
                        // room card and either no control message or a coin-agent-update control
                        // message. For a coin-agent update the event is still posted but showPush
                        // is false; any other control message posts no notification.
                        if (msgBean.hint == null && (pushMsgData == null || pushMsgData.isUpdateCoinAgent()) && msgBean.intimateRoomChatCardMsg == null) {
                            EventBusHelper.post2<MomentNotificationEvent>(
                                MomentNotificationEvent(
                                    msgBean.msgId,
                                    msgBean.conversationId,
                                    title = msgBean.otherMember?.nick_name,
                                    content = MessagePreview.getPreviewText(msgBean),
                                    avatarUrl = msgBean.otherMember?.avatar_url,
                                    metaType = msgBean.msgType,
                                    showPush = !(pushMsgData != null && pushMsgData.isUpdateCoinAgent())
                                )
                            )
                        }

                        // Card types are matched by literal msgType string; a FamilyChatCard whose
                        // familyInviteCardMsg is null posts nothing.
                        if (msgBean.msgType == "FamilyChatCard") {
                            msgBean.familyInviteCardMsg?.let { inviteCard ->
                                EventBusHelper.post2(
                                    FamilyInviteEvent(
                                        inviteCard,
                                        msgBean.otherMember?.toMember(),
                                        msgBean.msgId,
                                        pushMsg.member_id,
                                    )
                                )
                            }
                        }
                        if (msgBean.msgType == "RoomModeCard") {
                            // The Member carries only the id taken from push_msg.member_id, and
                            // the event is posted even when intimateRoomChatCardMsg is null.
                            EventBusHelper.post2(IntimateRoomCardEvent(msgBean.intimateRoomChatCardMsg, Member().apply {
                                id = pushMsg.member_id
                            }))
                        }
                    }
                }

                MessageType.SYS_ABNORMAL_DETECTION -> {
                    // 图片风险推送
                    customMsg.msg_id?.let { msg_id ->
                        EventBusHelper.post2(ImageMsgEvent(msg_id, customMsg.content))
                        ChatDbManager.updateImageRiskContent(
                            msg_id,
                            customMsg.content
                        )
                    }
                }

                MessageType.CHAT_INPUT_STATE -> {
                    // The extras are parsed as IMInputState and handed to the lambda, which
                    // forwards the sender uid and input state.
                    CustomMessageParser.parseExtras(customMsg, IMInputState::class.java) {
                        EventBusHelper.post2(SendInputState(it.send_member_uid, it.input_state))
                    }
                }

                MessageType.MomentLike -> {
                    MsgApiModule2.logger.error("TopFloatView", "showMomentPush :: MomentLike -> ${customMsg}")
                    // Each moment branch stamps a fixed type label on momentMsg before
                    // showMomentPush; when momentMsg is null no label is set and no event is
                    // posted.
                    customMsg.momentMsg?.let {
                        it.type = "friends_like"
                    }
                    showMomentPush(customMsg)
                }

                MessageType.MomentComment -> {
                    customMsg.momentMsg?.let {
                        it.type = "friends_comment"
                    }
                    showMomentPush(customMsg)
                }

                MessageType.MomentCommentReply -> {
                    customMsg.momentMsg?.let {
                        it.type = "friends_comment_reply"
                    }
                    showMomentPush(customMsg)
                }

                MessageType.MomentCommentLike -> {
                    customMsg.momentMsg?.let {
                        it.type = "friends_comment_like"
                    }
                    showMomentPush(customMsg)
                }
                MessageType.PullMsgControl -> {
                    // The event carries no payload.
                    EventBusHelper.post2(EmptyStateEvent())
                }
                else -> {}
            }

        }
    }

    fun handleDialogMsg(customMsg: IMCustomMsg?, from: String?) {
        // Runs before the null check and without deduplication, so even a null message is
        // reported, with a null type and choosed true.
        reportWssChannel(from, true, customMsg?.msgType?.name)
        customMsg ?: return
        when (customMsg.msgType) {
            MessageType.DOUBLE_CHAT_TO_MIC -> {
                val liveHandler = Router.navigate2("/in/live_room")
                // The dialog shows only when the route result is not Boolean true (null and
                // non-Boolean results count as false) and the user is logged in.
                if (liveHandler as? Boolean != true && AuthManager.isLoggedIn) {
                    NavigationManager.showDialog(InviteTogetherPlayDialog.newInstance(customMsg.chat_to_mic_data))
                }
            }

            MessageType.FAMILY_OUT_OF_ROOM_REALTIME_MSG -> {
                val inSpecifyLiveRoomActivity = Router.route("/in/specify_live_room")
                // A missing room makes room?.id.toString() produce the text "null", which becomes
                // both the parameter and the counter key below.
                val route = inSpecifyLiveRoomActivity?.addParameter("room_id", customMsg.room?.id.toString())
                // A null route or non-Boolean build result is treated as not in the room.
                val inRoom = route?.build() as? Boolean ?: false
                MsgApiModule2.logger.error(TAG, "FAMILY_OUT_OF_ROOM_REALTIME_MSG:: in room: $inRoom")
                if (inRoom) return
                val roomId = customMsg.room?.id.toString()
                // Read-then-write increment of the stored count, e.g. 3 becomes 4; RoomMemberEvent
                // then gets the raw, possibly null room id.
                ChatDbManager.setFamilyOutOfRoomMsgCount(roomId, ChatDbManager.getFamilyOutOfRoomMsgCount(roomId) + 1)
                EventBusHelper.post2<RoomMemberEvent>(
                    RoomMemberEvent(
                        customMsg.room?.id,
                        customMsg.member
                    )
                )
            }

            MessageType.CHAT_MSG_TO_BOSS -> {
                val liveHandler = Router.navigate2("/in/live_page")
                //当前界面不在直播页才启动该弹框
                if (liveHandler as? Boolean == true) {
                    // When the route reports true, the anchor data is kept in the holder instead
                    // of opening the dialog.
                    ChatToBossHolder.chatToBossData = customMsg.anchor_data
                } else {
                    NavigationManager.showDialog(LoveNoticeDialog.newInstance(customMsg.anchor_data))
                }
            }

            MessageType.POP_TOP_BOSS -> {
                EventBusHelper.post2(TopBossEvent(customMsg.boss_data))
            }

            else -> {}
        }
    }

    /**
     * Posts the moment id as the first argument, empty strings and 0 for the next five, and the
     * moment object last.
     */
    private fun showMomentPush(customMsg: IMCustomMsg) {
        val momentMsg = customMsg.momentMsg
        if (momentMsg != null) {
            EventBusHelper.post2<MomentNotificationEvent>(
                MomentNotificationEvent(momentMsg.id.toString(), "", "", "", "", 0, momentMsg)
            )
        }
    }

    /**
     * The single instance that register passes to WSService.
     */
    val imMsgListener: MessageHandler = ConversationMsgListener()
    class ConversationMsgListener : MessageHandler {
        override fun matches(type: String?, msgType: String?): Boolean {
            // Only msgType is consulted; the type argument is ignored.
            return pushMsgTypes.contains(msgType) || chatMsgTypes.contains(msgType)
        }

        override fun dispatch(matchedMsgType: String?, json: String?) {
            //打印ws消息
            MessageLog.logWssMessage("ConversationMsgLog", "IMMsgManager", matchedMsgType, json)
            (JsonUtils.fromJson(json, IMCustomMsg::class.java) ?: return).run {
                if (chatMsgTypes.contains(msgType?.name)) {
                    // The handler runs later on the main thread, so the parsed message is used
                    // after dispatch returns.
                    ThreadUtils.runOnMainDelayed {
                        handleDialogMsg(this, "ds")
                    }
                } else if (pushMsgTypes.contains(msgType?.name)) {
                    ThreadUtils.runOnMainDelayed {
                        handleMsg(this, "ds")
                    }
                }
            }
        }

        override fun getName(): String {
            return TAG
        }
    }

    val wssMsgListener: EventCallback<WssResponseMessage> = WssMsgListener()

    class WssMsgListener : EventCallback<WssResponseMessage> {
        override fun onEvent(message: WssResponseMessage) {
            // Handlers run directly on whichever thread delivers onEvent, unlike the delayed
            // main-thread path in ConversationMsgListener.
            CustomMessageParser.handleCustomMessage(message) { customMsg ->
                if (customMsg != null) {
                    if (pushMsgTypes.contains(customMsg.msgType?.name)) {
                        handleMsg(customMsg, "ds")
                    } else if (chatMsgTypes.contains(customMsg.msgType?.name)) {
                        handleDialogMsg(customMsg, "ds")
                    }
                }
            }
        }

    }

    // 注册 wss 消息监听
    fun register() {
        // Both WSService calls receive the same two listener instances in the same order.
        WSService.addListeners(wssMsgListener, imMsgListener)
        WSService.registerListeners(wssMsgListener, imMsgListener)
    }

    private fun reportWssChannel(from: String?, isHandle: Boolean, msgType: String?) {
        // The plugin is looked up on every call; when it is absent no event is sent.
        val analytics = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        analytics?.handleEvent(
            BaseEvent("wss_channel")
                .put("channel",from)
                .put("msg_type", msgType)
                .put("choosed", isHandle))
    }

}
