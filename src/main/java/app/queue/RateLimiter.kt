/*
 * Spaces calls out in time: await() sleeps until at least window ms have passed since the previous
 * await() ended, and reset() clears that record.
 */
package app.queue

import android.os.SystemClock
import androidx.annotation.IntRange
import app.common.LogManager

open class RateLimiter(@IntRange limit: Long, @IntRange step: Long) {

    private val tag = RateLimiter::class.java.simpleName
    private var lastTime = 0L
    // Minimum interval between two tasks, in milliseconds
    private val window: Long = if (limit in 1 until step) step / limit else 1L

    @Synchronized
    open fun await() {
        // Right after reset() lastTime is 0, so the time since boot makes this negative and the
        // first call does not wait.
        val toWait = window - (SystemClock.elapsedRealtime() - lastTime)
        LogManager.getCommonLogger().d(tag, "count :: waitFor = $toWait, window = $window")
        if (toWait > 0L) {
            LogManager.getCommonLogger().d(tag, "count :: waiting for $window")
            Thread.sleep(toWait)
        } else {
            LogManager.getCommonLogger().d(tag, "count :: skipped wait")
        }
        LogManager.getCommonLogger().d(tag, "count :: wait end")
        lastTime = SystemClock.elapsedRealtime()
    }

    @Synchronized
    fun reset() {
        LogManager.getCommonLogger().i(tag, "reset")
        lastTime = 0L
    }

    companion object {
        @JvmField
        val ZERO = object : RateLimiter(0, 1) {
            override fun await() {
                LogManager.getCommonLogger().i("QueueFrequency", "ZERO")
            }

        }
    }

}
