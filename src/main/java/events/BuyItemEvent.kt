package events

import app.event.EventBase

/**
 * Sent after an item was bought. Has no fields; receivers refresh what they show.
 */
class BuyItemEvent : EventBase()
