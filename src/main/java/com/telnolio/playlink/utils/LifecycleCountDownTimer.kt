/*
 * Counts remainingMillis down through a GuideTask built with a 1000 ms interval, running only
 * while the lifecycle is at least STARTED. Construction registers the observer and calls start.
 * onStop cancels the task, and onStart builds a new one from remainingMillis, which onTaskTick
 * keeps current. onTaskFinish, stop or onDestroy mark the timer finished and remove it from the
 * lifecycle.
 */
package com.telnolio.playlink.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import countdown.GuideTask

class LifecycleCountDownTimer(private val lifecycle: Lifecycle,private var remainingMillis: Long,private val onTick: ((Long) -> Unit)? = null,private val onFinish: (() -> Unit)? = null) : DefaultLifecycleObserver {
    private var paused = false
    private var finished = false
    private var timer: GuideTask? = null
    private val interval = 1000L
    /**
     * Lets callers give only an onFinish callback, with no onTick.
     */
    constructor(lifecycle: Lifecycle,remainingMillis: Long,onFinish: (() -> Unit)?) : this(lifecycle,remainingMillis,null,onFinish)
    init {
        lifecycle.addObserver(this)
        start()
    }

    fun stop() {
        finished = true
        timer?.cancel()
        timer = null
        lifecycle.removeObserver(this)
    }

    fun start() {
        timer?.cancel()
        // Below STARTED the task is only built, not started; onStart replaces it when the
        // lifecycle reaches STARTED.
        timer = if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            GuideTask(remainingMillis,this, interval).apply { start() }
        } else GuideTask(remainingMillis,this, interval)
    }

    override fun onStart(owner: LifecycleOwner) {
        // No restart once finished or when no time is left.
        if(!finished && remainingMillis > 0) {
            paused = false
            timer?.cancel()
            timer = GuideTask(remainingMillis,this, interval).apply { start() }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // The paused flag makes repeated onStop calls cancel only once.
        if(paused) return
        paused = true
        timer?.cancel()
    }

    /** A tick of the running task: the remaining time is kept for a later resume. */
    internal fun onTaskTick(millisUntilFinished: Long) {
        remainingMillis = millisUntilFinished
        onTick?.invoke(millisUntilFinished)
    }

    /** The task ran out: the countdown is over and stops following the lifecycle. */
    internal fun onTaskFinish() {
        remainingMillis = 0
        finished = true
        timer = null
        lifecycle.removeObserver(this)
        onFinish?.invoke()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        finished = true
        timer?.cancel()
        timer = null
        lifecycle.removeObserver(this)
    }
}
