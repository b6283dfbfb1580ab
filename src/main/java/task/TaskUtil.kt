package task

import app.queue.ThreadUtils

/** Runs work on the main thread. */
object TaskUtil {

    /** Runs [action] on the main thread after [delay] ms. */
    @JvmStatic
    fun post(delay: Long, action: () -> Unit) {
        ThreadUtils.runOnMainDelayed(delay, action)
    }
}
