/*
 * Opens the conversation detail route for a conversation id and tags the source page.
 */
package com.cydanix.member.info.frament

import app.router2.Router
import app.text.isNullish

object ConversationOpener : (String?) -> Unit {
    override fun invoke(conversationId: String?) {
        // Nothing is routed for a nullish id, so callers may pass an absent id directly.
        if (!conversationId.isNullish()) {
            Router.route("/msg/conversation_detail").addParameter(
                "conversation_id", conversationId).addParameter(
                "from_page", "MemberInfoFragmentV2-2").build()
        }
    }
}
