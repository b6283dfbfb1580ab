package events

import app.event.EventBase

/**
 * A state change of the monopoly game flow ([type] 0 when the match dialog asks the room to
 * react), sent on FlowEventBus.
 */
data class MonopolyEvent(val type: Int) : EventBase()
