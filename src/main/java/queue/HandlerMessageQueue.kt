package queue

import android.content.Context
import android.os.Handler
import app.log2.LogFacade
import app.queue2.MessageCallback
import app.queue2.MessageQueue
import java.util.concurrent.LinkedBlockingQueue

/**
 * A message queue served by one worker thread: messages are handed to the callback in the order
 * they were added. A delayed message is posted on [handler] and queued when its delay is over.
 * [exitMessage] ends the worker: stop() queues it, and the worker stops when it takes it.
 */
class HandlerMessageQueue<T>(
    private val context: Context,
    private val handler: Handler,
    private val exitMessage: T
) : MessageQueue<T> {
    private val tag = "HandlerMessageQueue"
    private val queue = LinkedBlockingQueue<Any>()
    private var callback: MessageCallback<T>? = null
    @Volatile
    private var worker: Thread? = null

    override fun setCallback(callback: MessageCallback<T>) {
        this.callback = callback
    }

    override fun start() {
        if (worker != null) return
        worker = Thread({ loop() }, "HandlerMessageQueue-${context.javaClass.simpleName}").apply {
            isDaemon = true
            start()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun loop() {
        while (true) {
            val message = try {
                queue.take()
            } catch (e: InterruptedException) {
                return
            }
            if (message === EXIT) {
                if (worker === Thread.currentThread()) worker = null
                return
            }
            try {
                callback?.handle(message as T)
            } catch (e: Exception) {
                LogFacade.info(tag, "handle :: exception $e")
            }
        }
    }

    override fun stop() {
        if (worker == null) return
        worker = null
        queue.offer(EXIT)
    }

    override fun addMessage(message: T, delay: Long) {
        // The exit message added from outside also ends the worker, as stop() does.
        val item: Any = if (message === exitMessage) EXIT else message as Any
        if (delay > 0) {
            handler.postDelayed({ queue.offer(item) }, delay)
        } else {
            queue.offer(item)
        }
    }

    private object EXIT
}
