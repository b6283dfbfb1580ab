/*
 * Event with a mutable integer type; the empty companion lets extension functions attach to it.
 */
package lorranor

import app.event.EventBase

data class LorraNorEvent(
    var type: Int,
) : EventBase() {
    companion object
}
