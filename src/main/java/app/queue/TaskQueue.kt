/*
 * Contract for task queues: start() first, then enqueue() Runnables.
 */
package app.queue

interface TaskQueue {
    fun enqueue(runnable: Runnable?)

    fun start()
}
