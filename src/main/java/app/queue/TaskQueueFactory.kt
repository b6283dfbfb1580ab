/*
 * Holds the cached thread pool that runs every DefaultTaskQueue consumer loop, and builds queues.
 */
package app.queue

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

val executor: ExecutorService = Executors.newCachedThreadPool()

fun createQueue(limit: Int, scheduler: ThreadMode2, frequency: RateLimiter): TaskQueue {
    return DefaultTaskQueue(limit, scheduler, frequency)
}
