/*
 * Watches the main thread from a background thread for stalls. Each round posts an AnrChecker to
 * the front of the main queue, along with a marker message identified by the what code ANR and
 * obj. It then sleeps for checkInterval and inspects the checker. If the checker is blocked and
 * the marker is still queued, the listener is told, and a true answer drops the checker so the
 * next round posts a fresh one.
 */
package com.alrivio.apm.core.tools.monitor.jobs.block

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock

import com.alrivio.apm.core.config.BlockConfig

import analytics.Analytics
import apm.ApmLoggerProvider

import util2.UuidUtil

class AnrWatchDog(private var anrListener: AnrListener) : Thread() {

    private val TAG = "AnrWatchDog"

    private var anrChecker: AnrChecker? = null

    private val blockConfig: BlockConfig = Analytics.apmConfig.collect.blockConfig
    private val timeOut: Long = blockConfig.checkInterval
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Together with obj, identifies the marker message, so hasMessages can tell whether it is
     * still waiting in the main queue.
     */
    private val ANR = Int.MAX_VALUE / 2
    private val obj = Any()

    override fun run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND)
        while (!isInterrupted) {
            // While a checker is unfinished, for example after the listener declined it, no new
            // checker or marker is posted.
            if (anrChecker == null || anrChecker!!.complete) {
                anrChecker = AnrChecker()
                anrChecker!!.schedule()
                val token = anrChecker

                val msg = Message.obtain(mHandler, token)
                msg.what = ANR
                msg.obj = obj
                mHandler.sendMessageAtFrontOfQueue(msg)
                Message.obtain()
            }

            try {
                sleep(timeOut)
            } catch (e: InterruptedException) {
                return
            }

            // A checker that ran within the interval is not blocked, so nothing is reported.
            if (anrChecker != null && anrChecker!!.isBlocked) {
                if (mHandler.hasMessages(ANR, obj)) {
                    if (anrListener.onAnrHappened(anrChecker)) {
                        anrChecker = null
                    }
                } else {
                    ApmLoggerProvider.getLogger().i(TAG, "check:: message is remove")
                    anrChecker = null
                }
            }
        }
    }

    inner class AnrChecker : Runnable {
        var id = UuidUtil.generateUuid()

        @Volatile
        var startTime = SystemClock.elapsedRealtime()

        @Volatile
        var executeTime = SystemClock.elapsedRealtime()

        @Volatile
        var complete = false

        /**
         * With interval 5000, start 1000 and run at 7000, the gap of 6000 counts as blocked even
         * though the checker completed.
         */
        val isBlocked: Boolean
            get() = !complete || executeTime - startTime >= blockConfig.checkInterval

        override fun run() {
            synchronized(this@AnrChecker) {
                executeTime = SystemClock.elapsedRealtime()
                complete = true
            }
        }

        fun schedule() {
            complete = false
            startTime = SystemClock.elapsedRealtime()
            mHandler.postAtFrontOfQueue(this)
        }
    }

    interface AnrListener {
        fun onAnrHappened(anrChecker: AnrChecker?): Boolean
    }

}
