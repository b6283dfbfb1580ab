/*
 * A single shared countdown on the main thread that ticks once a second and fans out each step to
 * every registered listener. Callers add CountdownState entries to listeners, then call start;
 * each tick lowers the count and calls onTick or onFinishedTick by the listener's isFinished flag.
 * At zero it posts an event on the event bus and calls onFinish on listeners that are not paused.
 */
package app.dranolor.floatview

import android.os.Handler
import android.os.Looper
import app.event.EventBusHelper
import app.event5.EmptyEventA

object CountdownTimer {
    interface CountdownCallback {
        fun onStart()
        fun onTick(secondsLeft: Long)
        fun onFinishedTick(secondsLeft: Long)
        fun onFinish()
    }

    class CountdownState {
        lateinit var callback: CountdownCallback
        var isFinished: Boolean = false
        var isPaused: Boolean = false
    }

    private val handler = Handler(Looper.getMainLooper())
    private var secondsLeft = 0L
    val listeners = arrayListOf<CountdownState>()

    private val ticker = object : Runnable {
        override fun run() {
            // The count drops before listeners hear it, so start(3) reports 2, 1 and 0; a start of
            // 0 or less still runs one tick, reports a negative count, then ends.
            --secondsLeft
            listeners?.forEach {
                if (!it.isFinished) {
                    it.callback.onTick(secondsLeft)
                } else {
                    it.callback.onFinishedTick(secondsLeft)
                }
            }
            if (secondsLeft > 0L) {
                handler.postDelayed(this, 1000L)
            } else {
                EventBusHelper.post(EmptyEventA())
                listeners?.forEach {
                    if (!it.isPaused) {
                        it.callback.onFinish()
                    }
                }
            }
        }
    }

    val isRunning: Boolean
        get() = secondsLeft > 0L

    fun start(seconds: Long) {
        secondsLeft = seconds
        listeners?.forEach {
            it.callback.onStart()
        }
        // Drops any pending tick first, so a restart does not run two chains at double speed.
        handler.removeCallbacks(ticker)
        handler.post(ticker)
    }

    /**
     * Unlike a natural end, this calls onFinish on every listener, paused or not, and posts no
     * event.
     */
    fun stop() {
        secondsLeft = 0L
        handler.removeCallbacks(ticker)
        listeners?.forEach {
            it.callback.onFinish()
        }
    }
}
