/*
 * Event with a required int action and an optional conversation id, title and sync flag.
 */
package app.event7

import app.event.EventBase

class ConversationEvent(
    var action: Int, var conversationId: String? = null,
    var conversationTitle: String? = null, var needSync: Boolean = false
) : EventBase() {
    companion object

}
