package app.event7

import app.event.EventBase

/**
 * A room-list banner was clicked; it has no payload, so the event type itself is the whole signal.
 */
class RoomListClickEvent : EventBase()
