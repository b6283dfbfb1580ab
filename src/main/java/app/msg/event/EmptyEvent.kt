/*
 * Event with no fields; receivers can tell it apart only by its class.
 */
package app.msg.event

import app.event.EventBase

class EmptyEvent : EventBase()
