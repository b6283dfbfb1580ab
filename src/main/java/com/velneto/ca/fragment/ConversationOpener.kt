/*
 * Callback for AgentOrderManager.fetchConversationId that opens the conversation detail page and
 * marks CAgentListFragment as the source page.
 */
package com.velneto.ca.fragment

import app.router2.Router
import app.text.isNullish

/**
 * Opens the conversation page for the given conversation id.
 */
object ConversationOpener : (String?) -> Unit {

    override fun invoke(converId: String?) {
        // An id that is null or rejected by isNullish opens nothing.
        if (converId == null || converId.isNullish()) return
        Router.route("/msg/conversation_detail")
            .addParameter("conversation_id", converId)
            .addParameter("from_page", "CAgentListFragment")
            .build()
    }

}
