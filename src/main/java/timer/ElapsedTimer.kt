/*
 * Measures time since start() on the elapsedRealtime clock, in milliseconds or in units of the
 * given millisecond size, so unit 1000 turns 2,500 ms into 2; unit must be nonzero.
 */
package timer

import android.os.SystemClock
import app.analytics3.logger
import java.util.concurrent.atomic.AtomicLong

open class ElapsedTimer(private val unit: Long) {
    private val TAG: String = ElapsedTimer::class.java.simpleName
    private val startTime = AtomicLong(0)

    fun elapsedUnits(): Long {
        return elapsedMillis() / unit
    }

    fun elapsedMillis(): Long {
        val elapsedStartTime = startTime.get()
        // Zero marks an unstarted timer; elapsed time is then 0 and a warning is logged.
        if (elapsedStartTime > 0) {
            return now() - elapsedStartTime
        }
        logger.warn(
            TAG,
            "currentMillis :: you are using a clock without call start, if will always return 0"
        )
        return 0
    }

    fun now(): Long {
        return SystemClock.elapsedRealtime()
    }

    fun start() {
        startTime.set(now())
    }
}
