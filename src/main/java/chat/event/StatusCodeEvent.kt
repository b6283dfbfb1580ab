/*
 * Event carrying an immutable integer status code, defaulting to 0.
 */
package chat.event

import app.event.EventBase

class StatusCodeEvent(
    val code: Int = 0
) : EventBase()
