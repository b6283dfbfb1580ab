/*
 * Event that times itself with an ElapsedTimer built from a unit in milliseconds, 1000 by default,
 * and stores the elapsed count under durationProp when end is called.
 */
package statistics

import timer.ElapsedTimer
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

open class DurationEvent(name: String?, val durationProp: String? = "duration", unit: Long = TimeUnit.SECONDS.toMillis(1)) : BaseEvent(name) {
    var timer = ElapsedTimer(unit)
    private var duration: AtomicLong = AtomicLong(0)

    fun end(): DurationEvent {
        duration.set(timer.elapsedUnits())
        // A null or blank durationProp stores nothing, yet getDuration still reports the value.
        put(durationProp, duration.get())
        return this
    }

    fun getDuration(): Long {
        return duration.get()
    }

    fun reset() {
        timer.start()
    }
}
