/*
 * Marker event with no fields or methods beyond what EventBase supplies.
 */
package app.event7

import app.event.EventBase

class EmptyRoomEvent : EventBase()
