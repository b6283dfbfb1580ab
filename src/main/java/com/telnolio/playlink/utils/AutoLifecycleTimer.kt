/*
 * Measures elapsed time only while its lifecycle owner is resumed, calling onTick from a coroutine
 * in the owner's lifecycleScope and waiting interval milliseconds between calls. Each running span
 * is added to accumulatedTime when onPause or stop cancels the job, and onResume starts a new one,
 * so paused time is not counted. After stop the timer is finished, and start, onPause and onResume
 * return at once.
 */
package com.telnolio.playlink.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AutoLifecycleTimer(private val owner: LifecycleOwner,private val interval: Long = 1000, private val onTick: ((Long) -> Unit)? = null) : DefaultLifecycleObserver {

    private var startTime = 0L
    private var accumulatedTime = 0L
    private var job: Job? = null
    private var finished = false
    init {
        owner.lifecycle.addObserver(this)
    }



    fun stop() {
        // Only a running timer has time since startTime left to add
        val wasRunning = job != null
        job?.cancel()
        job = null
        if (wasRunning) accumulatedTime += System.currentTimeMillis() - startTime
        finished = true
        owner.lifecycle.removeObserver(this)
    }
    fun getElapsedTime(): Long {
        return accumulatedTime + if (job != null) System.currentTimeMillis() - startTime else 0L
    }

    fun isRunning(): Boolean {
        return job != null
    }

    fun start() {
        // A non-null job means a loop is already running; starting again would launch a second
        // loop and reset startTime.
        if (job != null || finished) return // 如果已经在运行，则不重复开始
        startTime = System.currentTimeMillis()
        job = owner.lifecycleScope.launch {
            while (isActive) {
                val currentTime = System.currentTimeMillis()
                // With 3000 ms accumulated and 500 ms since startTime, the tick reports 3500.
                val elapsed = currentTime - startTime + accumulatedTime
                try {
                    onTick?.invoke(elapsed)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                delay(interval)
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        if (finished) return
        job?.cancel()
        job = null
        // Closes the current span so the next start measures from a fresh startTime.
        accumulatedTime += System.currentTimeMillis() - startTime
    }

    override fun onResume(owner: LifecycleOwner) {
        if (finished) return
        start() // 重新启动协程，仅在之前未运行时启动
    }
}
