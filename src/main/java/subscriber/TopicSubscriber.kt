package subscriber

import record.LogRecord

/**
 * Receives the records that are published on one topic.
 */
abstract class TopicSubscriber(val topic: String) {
    abstract fun consume(record: LogRecord)
}
