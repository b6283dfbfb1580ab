package api.callbacks

/**
 * The id of the conversation whose chat page is in front: ConversationFragment sets it in onResume
 * and clears it in onPause. "" when no chat page is showing.
 */
object ActiveConversationTracker {

    @Volatile
    var activeId: String = ""
        private set

    fun setActive(conversationId: String) {
        activeId = conversationId
    }

    fun clear() {
        activeId = ""
    }

    /** Whether the chat page of [conversationId] is the one in front; never for a blank id. */
    fun isActive(conversationId: String?): Boolean =
        !conversationId.isNullOrBlank() && conversationId == activeId
}
