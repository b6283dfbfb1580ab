/*
 * Payload-free event class; receivers tell it apart by type alone.
 */
package chat.event

import app.event.EventBase

class EmptyEvent : EventBase()
