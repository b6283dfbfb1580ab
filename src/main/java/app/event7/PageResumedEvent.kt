package app.event7

import app.event.EventBase

/**
 * Posted when the app's page comes back after the H5 first-recharge payment, so the pages that
 * show recharge offers can reload them.
 */
class PageResumedEvent : EventBase()
