/*
 * Close event with no payload; only its class carries meaning.
 */
package chat.event

import app.event.EventBase

class CloseEvent : EventBase()
