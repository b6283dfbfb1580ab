/*
 * Runs queued Runnables one at a time, first in first out, on one consumer thread from the shared
 * executor. start() must come before enqueue(), which otherwise drops tasks, and destroy() ends
 * the queue for good. Each task runs on the consumer thread or the main thread, then the
 * RateLimiter is awaited.
 */
package app.queue

import app.common.LogManager
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

class DefaultTaskQueue(limit: Int = 50, private val scheduler: ThreadMode2 = ThreadMode2.DEFAULT, private val frequency: RateLimiter = RateLimiter.ZERO) : TaskQueue {

    private val tag = DefaultTaskQueue::class.java.simpleName
    /**
     * Bounded to limit items, so put() in enqueue() blocks the caller while the queue is full.
     */
    private val queue: LinkedBlockingQueue<Runnable> = LinkedBlockingQueue(limit)
    @Volatile
    private var running = false
    @Volatile
    private var destroyed = false
    private var future: Future<*>? = null
    private var lock = ReentrantLock()

    override fun enqueue(runnable: Runnable?) {
        if (destroyed) {
            LogManager.getCommonLogger().i(tag, "Queue already destroyed, won't accept any task")
            return
        }
        if (!running) {
            LogManager.getCommonLogger().w(tag, "Queue not start or has been stooped")
            return
        }
        // A null runnable is ignored; with the default limit of 50, a 51st pending task blocks
        // here until the consumer takes one.
        runnable?.let { queue.put(it) }
    }

    fun destroy() {
        if (!destroyed) {
            destroyed = true
            LogManager.getCommonLogger().i(tag, "Queue destroying")
            running = false
            queue.clear()
            // Wakes up the consumer blocked in take()
            queue.put {
                logExit()
            }
            // Passing false lets the consumer finish the task it is running instead of
            // interrupting it.
            future?.cancel(false)
            LogManager.getCommonLogger().i(tag, "Queue destroyed")
        } else {
            LogManager.getCommonLogger().i(tag, "Queue already been destroyed")
        }
    }

    override fun start() {
        if (destroyed) {
            LogManager.getCommonLogger().i(tag, "Queue already destroyed")
            return
        }
        if (running) {
            LogManager.getCommonLogger().i(tag, "Queue already started")
            return
        }
        LogManager.getCommonLogger().i(tag, "Queue start")
        running = true
        frequency.reset()

        this.future = executor.submit {
            consumeLoop()
        }
    }

    private fun logExit() {
        LogManager.getCommonLogger().i(tag, "Queue exit")
    }

    private fun consumeLoop() {
        try {
            // running is read only before each take(), so after destroy() the loop still runs the
            // exit task queued there before it stops.
            while (running) {
                queue.take()?.also {
                    this.execute(it)
                    LogManager.getCommonLogger().i(tag, "Queue count")
                    frequency.await()
                }
            }
        } finally {
            // Reached on normal exit as well as on an exception; the second destroy() call then
            // only logs, since destroyed is already true.
            LogManager.getCommonLogger().e(tag, "Queue exception")
            this.destroy()
        }
    }


    private fun execute(it: Runnable) {
        LogManager.getCommonLogger().i(tag, "executeInternal()")
        when (scheduler) {
            ThreadMode2.DEFAULT -> it.run()
            ThreadMode2.UI -> {
                val done = CountDownLatch(1)
                runOnMainDelayed {
                    lock.lock()
                    it.run()
                    lock.unlock()
                    done.countDown()
                }


                // Waits up to 4 seconds for the main-thread task to finish
                done.await(4, TimeUnit.SECONDS)
            }
        }

    }

}
