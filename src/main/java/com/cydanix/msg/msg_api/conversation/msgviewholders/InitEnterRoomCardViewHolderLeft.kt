/*
 * Shows a received invite card for a room, with a logo, a title, a text and a join button.
 * Pressing join routes to the live join page with room id, type, token and password from the card,
 * then sends an analytics event. That event is sent only when the conversation has an id, a user
 * id and a member id. It also waits on an asynchronous database lookup of whether the conversation
 * was a request or a receive.
 */
package com.cydanix.msg.msg_api.conversation.msgviewholders

import android.view.View
import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.badge2.ChatDbManager
import app.image2.ImageLoader
import app.router2.Router
import app.util5.dpToPx
import com.cydanix.msg.msg_api.databinding.MsgItemHolderEnterRoomLeftBinding
import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.IntimateRoomCard
import com.cydanix.msg.msg_common.msg.bean.MsgBeanImpl
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import kotlin.jvm.internal.Ref
import statistics.BaseEvent

class InitEnterRoomCardViewHolderLeft(var rootView: View) : BaseMsgViewHolder(rootView) {

    var binding: MsgItemHolderEnterRoomLeftBinding? = MsgItemHolderEnterRoomLeftBinding.bind(itemView)

    fun bindCard(msg: MsgBeanImpl?, conversation: ConversationBean?) {
        val cardmsg = Ref.ObjectRef<IntimateRoomCard?>()
        cardmsg.element = msg?.intimateRoomChatCardMsg
        // The logo loads with square corners rounded at 8dp. A null card passes a null logo URL to
        // the loader.
        ImageLoader.loadUrlWithDefaults(
            binding?.ivLogo,
            cardmsg.element?.logo,
            isCircle = false, corner = dpToPx(8)
        )
        binding?.tvContent?.text = cardmsg.element?.content
        binding?.tvTitle?.text = cardmsg.element?.title_theme
        // NoDoubleClickListener filters repeated taps, so a fast double press should not start two
        // join routes.
        binding?.btnJoin?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.route("/live/join")
                    .addParameter("live_params", LiveParamsBean().apply {
                        room_id = cardmsg.element?.room_id
                        n_type = 1
                        room_type = cardmsg.element?.room_type
                        token = cardmsg.element?.token
                        password = cardmsg.element?.password
                        come_from = "shortcut_door"
                        enter_type = "message_invite_card"
                        // The other member's id is passed as a string, or as null if the message
                        // has no other member.
                        attachment_id = msg?.otherMember?.member_id?.toString()
                    })
                    .build()
                // Tracking runs after the route is built and does not block navigation.
                trackJoinRoom(conversation)
            }
        })
    }
    /**
     * Returns quietly when the conversation, its id, its user, the user's id or the member id is
     * null, so no partial event is sent.
     */
    private fun trackJoinRoom(conversation: ConversationBean?) {
        val conversationId = conversation?.id ?: return
        val userId = conversation.user?.id ?: return
        val memberid = conversation.user?.member_id ?: return
        val validRounds = conversation.valid_rounds

            // The two flags come from the chat database for this conversation and user, and are
            // put into the event as the a and b content fields.
            ChatDbManager.queryMsgSourceStatus(conversationId, userId) { isRequest, isReceive ->
                val event = BaseEvent("alrivio_mutual_click").apply {
                    put("title", "msg_detail")
                    put("element_content", "join_room")
                    put("mutual_object_id", memberid)
                    put("attachment_id", validRounds)
                    put("element_content_a", isRequest)
                    put("element_content_b", isReceive)
                    put("element_content_c", "invite_card")
                }
                // If no AnalyticsApi plugin is registered, the event is dropped.
                AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.track(event)
            }
        }

}
