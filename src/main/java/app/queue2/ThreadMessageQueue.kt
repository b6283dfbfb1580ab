/*
 * Runs messages on one background thread. start() creates a single-thread scheduled executor,
 * addMessage schedules each delivery after a delay, and the delivery passes the message to the
 * callback current at that moment. Messages added before start() or after stop() are dropped
 * without error because the executor is null.
 */
package app.queue2

import app.log2.LogFacade
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.ThreadPoolExecutor

class ThreadMessageQueue<T> : MessageQueue<T> {
    private val tag: String = ThreadMessageQueue::class.java.simpleName
    /**
     * Null until start() and again after stop().
     */
    private var executor: ExecutorService? = null

    private var callback: MessageCallback<T>? = null

    private fun newThread(r: Runnable): Thread {
        return Thread(r, "MessageQueue")
    }

    /**
     * runCatching swallows any failure from shutdown, so the field is still cleared afterwards.
     */
    override fun stop() {
        executor?.let {
            kotlin.runCatching {
                it.takeIf { !it.isShutdown }
                    ?.shutdown()
            }
        }
        executor = null
    }

    /**
     * The delay is in milliseconds; when no executor exists, the safe cast yields null and nothing
     * is scheduled.
     */
    override fun addMessage(message: T, delay: Long) {
        LogFacade.info(tag, "addMessage")
        (executor as? ScheduledExecutorService)?.schedule(Runnable {
            deliverMessage(message)
        }, delay, TimeUnit.MILLISECONDS)
    }

    override fun setCallback(callback: MessageCallback<T>) {
        this.callback = callback
    }

    /**
     * The callback is read at delivery time, so one set after scheduling still receives the
     * message.
     */
    private fun deliverMessage(message: T) {
        callback?.handle(message)
    }

    /**
     * A second call while running keeps the existing executor.
     */
    override fun start() {
        if (executor == null) {
            executor = Executors.newSingleThreadScheduledExecutor {
                newThread(it)
            }
            // The core-thread timeout is applied only if the executor is a ThreadPoolExecutor;
            // otherwise the chain ends at null.
            executor
                .let { it as? ThreadPoolExecutor }
                .takeIf { it != null }
                ?.run {
                    allowCoreThreadTimeOut(true)
                }
        }
    }
}
