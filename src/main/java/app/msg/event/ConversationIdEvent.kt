/*
 * Event carrying a single non-null conversation identifier string to receivers.
 */
package app.msg.event

import app.event.EventBase

class ConversationIdEvent(val conversationId: String) : EventBase() {
}
