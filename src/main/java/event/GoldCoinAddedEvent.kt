package event

import app.event.EventBase

/**
 * Posted when gold coins were added to the user's balance, so an open game reloads it.
 */
class GoldCoinAddedEvent : EventBase()
