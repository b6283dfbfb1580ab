/*
 * Declares an event that carries one mutable text value, seeded from its constructor argument.
 */
package app.data

import app.event.EventBase

/** 简单文本载体事件 */
class TextPayload(from: String = "") : EventBase() {
    var text = from
}
