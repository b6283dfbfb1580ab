/*
 * Receives moment-related push messages from the websocket service and turns each one into an
 * event on the event bus. register() installs two listeners. The first, a MessageHandler, filters
 * by msgType, parses the JSON and handles the message later on the main thread. The second, an
 * EventCallback, converts the raw response to the bean and handles it directly. Both paths meet in
 * handleMsg, which drops messages without uniq_msg_id, reports the receipt to analytics, skips
 * duplicates and maps each message type to one event.
 */
package app.floatanim

import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.common2.MessageDeduplicator
import app.event.EventBusHelper
import app.event7.FriendRecommendEvent
import app.event7.IMSecondRecommendEvent
import app.im.MessageHandler
import app.log2.LogFacade
import app.messagelog.MessageLog
import app.queue.ThreadUtils
import app.util5.JsonUtils
import app.wss.EventCallback
import com.cydanix.feature.common.bean.bean.ArgeeRecommendData
import com.cydanix.feature.common.bean.bean.FriendRecommendData
import com.alrivio.business.moment.bean.MomentIMBean
import com.alrivio.core.common.event.moment.FollowMeMsgData
import com.alrivio.core.wss.bean.WssResponseMessage
import events.EmojiChangeEvent
import events.EmptyEvent
import events.FollowMeEvent
import events.MakeFriendEvent
import events.StateChangeEvent
import statistics.BaseEvent
import wss.WSService

/**
 * 该类主要对 IM 推送进行通知各个监听类。
 * 处理的消息类型见 MSG_TYPES
 */
object MomentIMManager {

    private val TAG = MomentIMManager.javaClass.simpleName

    /**
     * Only these msgType values are handled. Matching is exact and case-sensitive, and a null
     * msgType never matches.
     */
    private val MSG_TYPES: Set<String> = setOf(
        "EMOTICON_PUSH",
        "USER_MOMENT_STATE_PUSH",
        "MAKE_FRIENDS_PUSH",
        "ReceiveRecom",
        "friends_recommend_someone",
        "agree_make_friends_push",
        "FollowedMsg",
        "CLOSE_FRIEND_NEW_MOMENT"
    )

    private val momentIMListener = object : MessageHandler {

        // Only msgType is checked; the type argument is ignored.
        override fun matches(type: String?, msgType: String?): Boolean {
            return MSG_TYPES.contains(msgType)
        }

        override fun dispatch(matchedMsgType: String?, json: String?) {
            MessageLog.logWssMessage("OtherMsgLog", "MomentIMManager", matchedMsgType, json)
            val msg: MomentIMBean? = JsonUtils.fromJson(json, MomentIMBean::class.java)
            // Malformed or empty JSON gives null, and the message is dropped with no receipt
            // reported.
            if (msg == null) {
                return
            }
            // Runs later on the main thread, with the same channel label as the other path.
            ThreadUtils.runOnMainDelayed { handleMsg(msg, WSS) }
        }

        override fun getName(): String {
            return TAG
        }
    }

    /**
     * Channel label sent to analytics under the "channel" key.
     */
    private const val WSS = "ds"

    private val wssMessageListener =
        object : EventCallback<WssResponseMessage> {
            override fun onEvent(t: WssResponseMessage) {
                //从 wss 监听、分发
                val bean: MomentIMBean? = parseWssMessage(t)
                // A null bean gives a null msgType, which the set rejects, so handleMsg is not
                // reached.
                if (MSG_TYPES.contains(bean?.msgType)) {
                    // Unlike dispatch, this calls handleMsg directly on the thread that delivered
                    // the event, with no delay.
                    handleMsg(bean, WSS)
                }
            }
        }

    private fun handleMsg(data: MomentIMBean?, from: String) {
        if (data == null) return
        // Messages without a unique id are dropped before any analytics report.
        val uniq_msg_id = data.uniq_msg_id ?: return
        val isAlreadyExist = MessageDeduplicator.isDuplicate(uniq_msg_id)
        // A receipt is reported for every message that has an id. "choosed" is true only when the
        // deduplicator reports the id as new, and duplicates stop below before any event is
        // posted.
        reportReceipt(from, !isAlreadyExist, data.msgType)
        LogFacade.info(TAG, "handleMsg:: isAlreadyExist =$isAlreadyExist,from:$from,msgType::${data.msgType}")
        if (isAlreadyExist) return
        // A null msgType, or a type with no branch here, posts nothing.
        data.msgType?.let {
            when(it) {
                "friends_recommend_someone" -> {
                    val content: FriendRecommendData? = data.data
                    "handle data =$content"
                    EventBusHelper.post2(FriendRecommendEvent(data.data))
                }

                "FollowedMsg" -> {
                    val followData: FollowMeMsgData? = data.followed_msg
                    "onReceive follow me  push data =$followData"
                    EventBusHelper.post2(FollowMeEvent(data.followed_msg))
                }

                "ReceiveRecom" -> {
                    // The first constructor argument is null, and the source is tagged
                    // "notify_from_im".
                    EventBusHelper.post2(
                        IMSecondRecommendEvent(null, data.PushBody, "notify_from_im")
                    )
                }

                "MAKE_FRIENDS_PUSH" -> {
                    "handle data =$data"
                    // Carries both the friend push and the emoticon. The agree branch below reuses
                    // this event with only its third argument set.
                    EventBusHelper.post2(MakeFriendEvent(data.make_friends_push, data.push_emoticon))
                }

                "EMOTICON_PUSH" -> {
                    EventBusHelper.post2(EmojiChangeEvent(data.push_emoticon))
                }

                "USER_MOMENT_STATE_PUSH" -> {
                    EventBusHelper.post2(StateChangeEvent(data.push_state))
                }

                "CLOSE_FRIEND_NEW_MOMENT" -> {
                    // Has no payload; subscribers only learn that a close friend posted a new
                    // moment.
                    EventBusHelper.post2(EmptyEvent())
                }

                "agree_make_friends_push" -> {
                    // If data or the nested user data is null, the posted MakeFriendEvent has all
                    // three arguments null.
                    val makeFriend: ArgeeRecommendData? = data.data?.make_friend_user_data
                    "onReceiveMakeFriend agree data =$makeFriend"
                    EventBusHelper.post2(MakeFriendEvent(
                        null,
                        null,
                        data.data?.make_friend_user_data))
                }
            }
        }
    }

    fun register() {
        LogFacade.info(TAG, "ImObserver :: register")
        // Both listeners are added and then registered, in this order.
        WSService.addListeners(wssMessageListener, momentIMListener)
        WSService.registerListeners(wssMessageListener, momentIMListener)
    }

    private fun reportReceipt(from: String, isHandle:Boolean, msg_type:String?) { // 上报 wss 收到的消息回执
        // Without an analytics plugin, no receipt is sent and no error is raised.
        val plugin = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        if(plugin != null) {
            plugin.handleEvent(
                BaseEvent("wss_channel")
                .put("channel", from)
                .put("msg_type", msg_type)
                .put("choosed", isHandle))
        }
    }

    private fun parseWssMessage(message: WssResponseMessage): MomentIMBean? {
        try {
            // Byte payloads are decoded as UTF-8 text. Any other payload is first serialized to
            // JSON, and both are then parsed into the bean.
            val json: String = if (message.data is ByteArray) {
                String(message.data as ByteArray, Charsets.UTF_8)
            } else {
                JsonUtils.toJson(message.data)
            }
            return JsonUtils.fromJson(json, MomentIMBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            LogFacade.error(TAG, "wssMsgToCustom:" + e.message)
        }
        return null
    }
}
