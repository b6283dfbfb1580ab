package app.event7

import app.event.EventBase

/**
 * Posted when the current member's assist state is known: assisted is true once they assisted.
 */
class AssistResultEvent(val assisted: Boolean) : EventBase()
