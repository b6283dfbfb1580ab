/*
 * Event reporting an unread count for one non-null conversation id.
 */
package app.msg.event

import app.event.EventBase

class UnreadCountEvent(val conversationId: String, val unReadCount: Int) : EventBase() {
}
