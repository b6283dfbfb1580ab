package mainthread

import app.queue.runOnMainDelayed

/**
 * Runs [block] on the main thread (at once when already there and [delayed] is 0, else posted),
 * dropping any exception it throws, e.g. from a view that went away in the meantime.
 */
fun runOnMainDelayedIgnoreException(delayed: Long = 0, block: () -> Unit) {
    runOnMainDelayed(delayed) {
        try {
            block()
        } catch (_: Throwable) {
        }
    }
}
