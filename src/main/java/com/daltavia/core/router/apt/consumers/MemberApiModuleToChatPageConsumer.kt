package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import app.router2.Router
import app.text.isNullish
import routing.SchemaPatternConsumer

/**
 * "/member/chat_page" with "conversation_id" (and "target_id", "from_page"): opens that conversation
 * at once, as the profile page's send-message entry does for a known conversation. Without a
 * conversation id nothing opens (use "/member/chat" to look one up).
 */
@Keep
class MemberApiModuleToChatPageConsumer :
    SchemaPatternConsumer("", "/member/chat_page") {

    override fun getPriority() = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) = consumeCall(call)

    private fun consumeCall(call: RoutingTask<*>) {
        val route = call.requireRoute()
        val conversationId = route.getString("conversation_id")
        if (conversationId == null || conversationId.isNullish()) {
            return
        }
        Router.route("/msg/conversation_detail")
            .addParameter("conversation_id", conversationId)
            .addParameter("target_id", route.getString("target_id"))
            .addParameter("from_page", route.getString("from_page", "member_chat_page"))
            .build()
    }
}
