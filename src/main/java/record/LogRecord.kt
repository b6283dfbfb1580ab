package record

/**
 * One event record published on a topic: named fields, in the order they were set.
 */
class LogRecord : LinkedHashMap<String, Any?>()
