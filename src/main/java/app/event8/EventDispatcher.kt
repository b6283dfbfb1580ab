/*
 * Sends each consumed record to the subscribers whose topic string equals the given topic. consume
 * logs the record and schedules the dispatch on a cached thread pool, so it returns before any
 * subscriber runs. Callers add subscribers to the concurrent queue directly.
 */
package app.event8

import app.router2.LoggerAccessor
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import record.LogRecord
import subscriber.TopicSubscriber

class EventDispatcher : EventSink() {

    companion object {

    }

    @JvmField
    val tag = EventDispatcher::class.java.simpleName

    @JvmField
    val executor: ExecutorService = Executors.newCachedThreadPool()
    @JvmField
    val subscribers = ConcurrentLinkedQueue<TopicSubscriber>()

    override fun consume(topic: String, record: LogRecord) {
        LoggerAccessor.getLogger()?.i(tag, "consume :: topic = $topic, record = $record")
        executor.execute {
            dispatchToSubscribers(topic, record)
        }
    }

    /**
     * Matching subscribers are first copied into a list and then called in queue order on the pool
     * thread.
     */
    private fun dispatchToSubscribers(topic: String, record: LogRecord) {
        ArrayList<TopicSubscriber>().apply {
            subscribers.forEach {
                if (topic == it.topic) {
                    add(it)
                }
            }
        }.forEach {
            it.consume(record)
        }
    }
}
