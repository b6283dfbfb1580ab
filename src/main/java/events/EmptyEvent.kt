/*
 * Event with no fields; receivers react to its type alone.
 */
package events

import app.event.EventBase

class EmptyEvent : EventBase()
