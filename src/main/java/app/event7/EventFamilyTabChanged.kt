/*
 * Data-class event holding a tab index that defaults to 0, so equality compares index.
 */
package app.event7

import app.event.EventBase

data class EventFamilyTabChanged(val index: Int = 0) : EventBase() {
    companion object
}
