/*
 * Event pairing an optional message id with a required type string.
 */
package app.msg.event

import app.event.EventBase

class TypedMsgEvent(val msgId: String?, val type: String) : EventBase() {
    companion object
}
