/*
 * Event type that carries no data; only its class distinguishes it.
 */
package app.song.event

import app.event.EventBase

class EmptyEvent : EventBase()
