/*
 * Event type carrying one read-only integer, type, with an empty companion.
 */
package feature.caravan

import app.event.EventBase

class CaravanTypeEvent(val type: Int) : EventBase() {
    companion object {
    }
}
