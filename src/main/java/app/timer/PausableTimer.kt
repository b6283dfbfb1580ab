package app.timer

import app.queue.ThreadUtils
import java.util.Timer
import java.util.TimerTask

/**
 * Software timer that can be paused and resumed.
 */
class PausableTimer {
    private var timer: Timer? = null
    private var timerTask: ScheduledTask? = null

    private var startTime: Long = 0
    private var pauseTime: Long = 0
    private var leftTime: Long = 0

    private var paused = false
    private var delay: Long = 0

    private var task: Runnable? = null

    fun cancelTimer() {
        // A cancelled Timer cannot be reused, which is why startTimer always creates a new one.
        timer?.cancel()
        timerTask?.cancel()
    }

    fun resetState() {
        startTime = 0
        pauseTime = 0
        leftTime = 0
        paused = false
    }

    fun reset() {
        cancelTimer()
        resetState()
    }

    /** Stop the timer and remember remaining time. */
    fun pause() {
        if (paused) return
        pauseTime = System.currentTimeMillis()
        val consumeTime = pauseTime - startTime
        // leftTime holds the wait of the current run (see startTimer). Example: a run of 5000, paused
        // 2000 ms after start, gives leftTime 3000. Elapsed time of 0 or beyond the run gives 0.
        leftTime = if (consumeTime in 1..leftTime) leftTime - consumeTime else 0

        paused = true
        cancelTimer()
    }

    /** Resume a paused timer with the remaining time. */
    fun resume() {
        if (paused) {
            if (leftTime > 0) {
                startTimer(leftTime)
            } else {
                // startTimer treats 0 as "use the full delay", so an expired pause restarts the
                // whole delay.
                startTimer(0)
            }
        }
        // Resuming a timer that is not paused only clears the flag and starts nothing.
        paused = false
    }

    fun scheduleTask(time: Long, taskRunnable: Runnable) {
        delay = time
        task = taskRunnable
    }

    /**
     * Start the timer.
     *
     * @param time The time to wait before execution; the scheduled delay is used when it is not positive.
     */
    fun startTimer(time: Long) {
        paused = false

        // Cancelling first keeps at most one pending task across repeated starts.
        cancelTimer()

        timer = Timer()
        val scheduledTask = ScheduledTask()
        timerTask = scheduledTask
        val delayTime = if (time <= 0) delay else time
        leftTime = delayTime
        timer?.schedule(scheduledTask, delayTime)
        startTime =  System.currentTimeMillis()
    }

    internal inner class ScheduledTask : TimerTask() {
        override fun run() {
            task.let {
                // This runs on the Timer thread and posts to the main thread. task is read when it
                // fires, so a later scheduleTask changes what runs.
                ThreadUtils.runOnMainDelayed { task?.run() }
            }
        }
    }
}
