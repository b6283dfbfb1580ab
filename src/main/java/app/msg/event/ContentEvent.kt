/*
 * Event carrying a single content string, which may be null.
 */
package app.msg.event

import app.event.EventBase

class ContentEvent(val content: String?) : EventBase() {
}
