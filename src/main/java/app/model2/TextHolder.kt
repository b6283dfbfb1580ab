/*
 * Event type carrying fixed text content plus an optional, mutable label.
 */
package app.model2

import app.event.EventBase

class TextHolder(
    val content: String?
) : EventBase() {
    var label: String? = null
}
