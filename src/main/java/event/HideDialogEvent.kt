package event

import app.event.EventBase

/**
 * Asks the open default voice-match pop-up to close.
 */
class HideDialogEvent : EventBase()
