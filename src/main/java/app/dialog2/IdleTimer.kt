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
}
