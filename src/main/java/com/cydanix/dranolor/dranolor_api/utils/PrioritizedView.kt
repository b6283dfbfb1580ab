/*
 * Holds a view with its priority, tag, strategy and callback, ordered so that a higher priority
 * value sorts first.
 */
package com.cydanix.dranolor.dranolor_api.utils

import android.view.View

class PrioritizedView : Comparable<PrioritizedView> {
    var priority: Int = 0
    var tag: String? = null
    lateinit var strategy: LiveRoomGuideViewTaskPriorityQueue.TaskPriority
    lateinit var view: View
    lateinit var supplier: () -> Unit
    override fun compareTo(other: PrioritizedView): Int {
        // The arguments are swapped, so priority 5 against 3 gives a negative result and 5 comes
        // first.
        return Integer.compare(other.priority, priority)
    }

    override fun toString(): String {
        return "[priority=$priority, strategy=$strategy, tag=$tag, view=$view]"
    }


}
