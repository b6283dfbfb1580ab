/*
 * Event carrying one mutable integer type, required at construction.
 */
package chat.event

import app.event.EventBase

class TypeEvent(
    var type: Int
) : EventBase()
