/*
 * Holds a task's priority, strategy and callbacks, and orders tasks so that
 * java.util.PriorityQueue, which polls its smallest element first, polls the highest priority
 * first.
 */
package app.guide

import app.guide.HomeWeakGuideViewTaskPriorityQueue.TaskStrategy

/**
 * Task priority 越大优先级越高
 */
class Task(
    val priority: Int = 100,
    val strategy: TaskStrategy = TaskStrategy.NORMAL,

    val tag: String? = null,
    val extra: Any = Unit,

    ) : Comparable<Task> {

    var onStart: () -> Unit = {}
    var onDismiss: () -> Unit = {}

    // 在执行完毕的时候回调
    var onComplete: () -> Unit = {}

    /**
     * The operands are swapped, so a task at 200 against one at 100 gives 100.compareTo(200) = -1
     * and sorts first.
     */
    override fun compareTo(other: Task): Int {
        return other.priority.compareTo(this.priority)
    }

    override fun toString(): String {
        return "[priority=$priority, strategy=$strategy, tag=$tag, extra=$extra]"
    }
}
