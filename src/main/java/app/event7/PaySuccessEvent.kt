package app.event7

import app.event.EventBase

/**
 * Emitted after a payment succeeded, so balances and pay-dependent screens reload.
 */
class PaySuccessEvent : EventBase()
