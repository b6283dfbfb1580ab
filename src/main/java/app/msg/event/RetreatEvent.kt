/*
 * Event carrying a single retreatText string, which may be null.
 */
package app.msg.event

import app.event.EventBase

class RetreatEvent(val retreatText: String?) : EventBase() {
}
