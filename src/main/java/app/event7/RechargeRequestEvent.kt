package app.event7

import app.event.EventBase

/**
 * Emitted when another recharge screen is requested, so an open recharge dialog closes.
 */
class RechargeRequestEvent : EventBase()
