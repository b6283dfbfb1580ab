package event

import app.event.EventBase

/**
 * Posted on the event bus once something was bought; the family mall page refreshes its coin
 * balance on it.
 */
open class BuySuccessEvent : EventBase()
