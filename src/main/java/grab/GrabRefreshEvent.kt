package grab

import app.event.EventBase

/**
 * Asks the grab-order views to load their state again (the voice-match page has opened).
 */
class GrabRefreshEvent : EventBase()
