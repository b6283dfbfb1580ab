package app.event7

import app.event.EventBase

/**
 * Asks the open recharge dialog to close.
 */
class CloseDialogEvent : EventBase()
