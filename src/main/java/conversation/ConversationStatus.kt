package conversation

import api.callbacks.ActiveConversationTracker
import app.route.Route2

/** Answers "/is/showing/conversation": is the chat page of the route's conversation_id in front. */
object ConversationStatus {

    fun isShowing(route: Route2): Boolean =
        ActiveConversationTracker.isActive(route.getString("conversation_id"))
}
