package app.dialog2

class IdleTimer {
    var lastTouch = System.currentTimeMillis()
    var limit = 10
    var counter: Int? = 0
    var timeoutMillis = 30_000L

    /**
     * Strictly greater: exactly 30,000 ms after lastTouch is not yet expired.
     */
    fun isExpired(): Boolean
        = System.currentTimeMillis() - lastTouch > timeoutMillis

    // The names that dialog callers use for the same settings: the queue priority is [limit] and
    // the time a queued dialog may wait is [timeoutMillis].

    var priority: Int
        @JvmName("priorityValue") get() = limit
        @JvmName("priorityValue") set(value) {
            limit = value
        }

    var ttl: Long
        get() = timeoutMillis
        set(value) {
            timeoutMillis = value
        }

    fun setPriority(priority: Int) {
        limit = priority
    }

    fun setExpireMillis(millis: Long) {
        timeoutMillis = millis
    }
}
