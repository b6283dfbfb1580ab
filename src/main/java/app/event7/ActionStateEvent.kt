/*
 * Event object holding an int action fixed at construction. It also holds a timestamp, count and
 * tag, each of which is filled in afterwards through its setter.
 */
package app.event7

import app.event.EventBase

class ActionStateEvent(var action: Int) : EventBase() {
    companion object

    /**
     * Stays 0, as count does, until the matching setter runs, because the constructor takes only
     * action.
     */
    private var timestampValue: Long = 0L
    private var tag: String? = null
    private var count: Int = 0

    fun getTimestamp(): Long {
        return timestampValue
    }

    fun getCount(): Int {
        return count
    }

    fun getTag(): String? {
        return tag
    }

    fun setTimestamp(timestamp: Long) {
        this.timestampValue = timestamp
    }

    fun setCount(count: Int) {
        this.count = count
    }

    fun setTag(tag: String?) {
        this.tag = tag
    }

}
