/*
 * Event carrying a message text string, which may be null.
 */
package app.msg.event

import app.event.EventBase

class MessageTextEvent(val msg: String?) : EventBase() {
}
