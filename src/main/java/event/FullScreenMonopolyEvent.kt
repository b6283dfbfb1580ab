/*
 * Event object carrying a mutable integer type, built on EventBase.
 */
package event

import app.event.EventBase

data class FullScreenMonopolyEvent(var type: Int) : EventBase() {
    companion object
}
