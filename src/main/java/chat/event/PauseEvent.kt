/*
 * Pause event without fields, recognized solely by its class.
 */
package chat.event

import app.event.EventBase

class PauseEvent : EventBase()
