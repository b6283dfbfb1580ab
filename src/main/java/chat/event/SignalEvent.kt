/*
 * Signal event without fields, identified solely by its class.
 */
package chat.event

import app.event.EventBase

class SignalEvent : EventBase()
