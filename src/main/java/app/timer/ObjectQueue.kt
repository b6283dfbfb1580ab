/*
 * Process-wide FIFO queue of any objects, nulls included, on a lazily created LinkedList.
 */
package app.timer

import java.util.LinkedList

object ObjectQueue {
    val list: LinkedList<Any?> by lazy { LinkedList<Any?>() }

    val size: Int get() = list.size

    fun clear() {
        list.clear()
    }

    fun push(`object`: Any?) {
        list.addLast(`object`)
    }

    /**
     * Null when empty, and also for a queued null.
     */
    fun poll(): Any? {
        if (list.isNotEmpty()) {
            return list.removeFirst()
        }

        return null
    }

    operator fun contains(any: Any?): Boolean = list.contains(any)
}
