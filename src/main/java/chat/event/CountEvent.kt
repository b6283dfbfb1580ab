/*
 * Event carrying a single mutable count value, set at construction.
 */
package chat.event

import app.event.EventBase

class CountEvent(var count: Int) : EventBase()
