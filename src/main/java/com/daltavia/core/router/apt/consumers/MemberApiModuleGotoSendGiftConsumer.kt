package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.router2.Router
import com.cydanix.member.info.bean.ChatId

/**
 * "/member/send_gift" with "member_id": opens the conversation with that member, found or started
 * as "/member/chat" does, with its gift panel shown ("show_gift_panel").
 */
@Keep
class MemberApiModuleGotoSendGiftConsumer : MemberApiModuleGotoChatConsumer("/member/send_gift") {

    override fun openConversation(chat: ChatId?) {
        Router.route("/msg/conversation_detail")
            .addParameter("conversation_id", chat?.conversation_id)
            .addParameter("conversation_sync", true)
            .addParameter("show_gift_panel", true)
            .addParameter("from_page", "member_send_gift")
            .build()
    }
}
