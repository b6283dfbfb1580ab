package walletevent

import app.event.EventBase

/** Posted after diamonds were exchanged: [money] is the new coin balance (in cents), null when unknown. */
class CoinChangedEvent(val money: Int?) : EventBase()
