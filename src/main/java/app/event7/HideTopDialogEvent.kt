package app.event7

import app.event.EventBase

/**
 * Asks the open voice-match invite pop-up to close.
 */
class HideTopDialogEvent : EventBase()
