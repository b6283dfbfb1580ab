/*
 * Event carrying one autoPlayFirst flag, false when the caller omits it.
 */
package chat.event

import app.event.EventBase

class AutoPlayEvent(
    val autoPlayFirst: Boolean = false
) : EventBase()
