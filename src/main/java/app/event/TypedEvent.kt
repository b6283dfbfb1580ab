/*
 * Event whose integer eventType tells subscribers which case applies.
 */
package app.event

class TypedEvent(val eventType: Int) : EventBase() {
    companion object
}
