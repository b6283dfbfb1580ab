package app.event7

import app.event.EventBase

/**
 * Posted with true when a full-screen recommendation dialog is shown and with false when it is
 * dismissed.
 */
class RecomFullDialogDismissEvent(val show: Boolean) : EventBase()
