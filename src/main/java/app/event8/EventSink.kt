/*
 * Abstract receiver that takes a record together with the topic it arrived under.
 */
package app.event8

import record.LogRecord

abstract class EventSink {
    abstract fun consume(topic: String, record: LogRecord)
}
