/*
 * Reports whether a message id was already seen within the last 60 seconds. The first call for an
 * id records it with the current time and returns false. Later calls inside the window return true
 * without refreshing that time. Each check first evicts expired ids, all under one lock.
 */
package app.common2

internal object MessageDeduplicator {
    private val sentIds = HashSet<String>()
    private val sentTimes = HashMap<String, Long>()
    private val lock = Any()
    private val timeoutMillis = 60_000 // 60秒有效

    fun isDuplicate(msgId: String): Boolean {
        synchronized(lock) {
            evictExpired()
            return if (sentIds.contains(msgId)) {
                true
            } else {
                sentIds.add(msgId)
                sentTimes[msgId] = System.currentTimeMillis()
                false
            }
        }
    }

    private fun evictExpired() {
        val now = System.currentTimeMillis()
        val iterator = sentTimes.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // An id recorded at 0 ms is evicted by a check at 60,001 ms, but not by one at 60,000
            // ms.
            if (now - entry.value > timeoutMillis) {
                iterator.remove()
                if (sentIds.contains(entry.key)) {
                    sentIds.remove(entry.key)
                }
            }
        }
    }
}
