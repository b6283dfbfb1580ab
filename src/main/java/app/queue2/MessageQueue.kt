package app.queue2

/**
 * An asynchronous message queue
 */
interface MessageQueue<T> {
    /**
     * Stops the queue from processing further messages.
     */
    fun stop()

    /**
     * Set processing callback
     */
    fun setCallback(callback: MessageCallback<T>)

    /**
     * Start processing messages in this queue.
     */
    fun start()

    /**
     * Add a message to be processed
     */
    fun addMessage(message: T, delay: Long = 0L)
}
