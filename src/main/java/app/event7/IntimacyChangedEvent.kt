package app.event7

import app.event.EventBase

/**
 * The intimacy level with userId changed to level.
 */
class IntimacyChangedEvent(val level: Int, val userId: String?) : EventBase()
