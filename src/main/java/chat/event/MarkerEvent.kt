/*
 * Marker event without fields; its class alone identifies it.
 */
package chat.event

import app.event.EventBase

class MarkerEvent : EventBase()
