/*
 * FIFO queue of runnables that ignores an equal one already waiting and runs one per runNext.
 */
package app.badge2

import java.util.ArrayDeque

class RunnableQueue {

    var tasks = ArrayDeque<Runnable>()

    fun enqueue(message: Runnable) {
        if (!tasks.contains(message)) tasks.add(message)
    }

    fun clear() {
        tasks.clear()
    }

    fun runNext() {
        tasks.poll()?.run()
    }

}
