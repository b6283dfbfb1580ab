/*
 * Event carrying a single integer index value to its receivers.
 */
package app.msg.event

import app.event.EventBase

class IndexEvent(val index: Int) : EventBase() {
}
