/*
 * Measures frame rate by counting Choreographer frame callbacks and periodically turning that
 * count into fps, reporting values that are too low. start schedules collectRunnable through
 * TaskScheduler and posts a FrameCallback. Each frame increments mFpsCount and stores its
 * timestamp in mFrameTimeNanos, and the callback re-posts itself while canWork holds. Each
 * scheduled run calls calculateFPS, which compares the latest frame time with the one kept from
 * the previous window and derives fps. When the result is below fpsConfig.minFps, it fills an
 * FpsData with the main-thread stack and current screen names and passes it to
 * MonitorManager.arrangeData.
 */
package com.alrivio.apm.core.tools.monitor.jobs.fps

import android.view.Choreographer
import com.alrivio.apm.core.config.FpsConfig
import com.alrivio.apm.core.tools.base.utils.CommonUtils
import com.alrivio.apm.core.tools.base.utils.TaskScheduler
import com.alrivio.apm.core.tools.monitor.MonitorManager
import com.alrivio.apm.core.tools.monitor.base.BaseMonitor
import com.alrivio.apm.core.tools.monitor.jobs.activity.AsmActivityHelper
import analytics.Analytics

class FpsMonitor : BaseMonitor() {
    /**
     * Read from Analytics.config on every access, so a config change applies to the next check.
     */
    private val fpsConfig: FpsConfig
        get() = Analytics.config.collect.fpsConfig

    /**
     * 当前收集的帧数
     */
    private var mFpsCount: Int = 0

    /**
     * 当前已完成收集的次数
     */
    private var mCurrentCollectCount: Int = 0

    private var TAG: String = "FpsMonitor"

    private var mLastFrameTimeNanos: Long = 0
    private var mFrameTimeNanos: Long = 0

    override fun start() {
        // With upload disabled, neither super.start() nor the sampling and frame callbacks run.
        if (!fpsConfig.enableUpload) {
            return
        }
        super.start()
        TaskScheduler.scheduleAtFixedRate(
            collectRunnable,
            0,
            fpsConfig.collectInterval
        )
        Choreographer.getInstance().postFrameCallback(FrameCallback())
    }

    var collectRunnable = object : Runnable {
        override fun run() {
            if (!canWork) {
                mCurrentCollectCount = 0
                return
            }

            calculateFPS()
        }
    }

    /**
     * 根据两次采样间的帧数与时长计算 fps，低于配置的最小值时上报
     */
    private fun calculateFPS() {
        mCurrentCollectCount++
        if (mLastFrameTimeNanos == 0L) {
            // While no baseline exists, this run only stores the latest frame time and computes no
            // fps.
            mLastFrameTimeNanos = mFrameTimeNanos
            return
        }
        // Frame times are in nanoseconds; dividing by 1,000,000 gives milliseconds, e.g.
        // 2,500,000,000 minus 1,000,000,000 ns gives 1500 ms.
        val duration = (mFrameTimeNanos - mLastFrameTimeNanos) / 1000000f
        if (mFpsCount > 0 || duration > 0) {
            // Frames per millisecond times 1000 gives fps; for example, 45 frames over 1500 ms is
            // 30 fps, truncated by toInt.
            val fps = (mFpsCount * 1000 / duration).toInt()
            if (fps < fpsConfig.minFps) {
                val data = FpsData()
                data.fps = fps
                data.duration = duration
                data.stackInfo = CommonUtils.getMainStack()

                val activityName = AsmActivityHelper.getCurrentShownActivityName()
                data.currentActivityName = activityName
                data.currentFragmentName = AsmActivityHelper.currentShownFragmentName

                MonitorManager.arrangeData(data)
            }
            // Baseline and count reset only after a computed window, so the next window starts at
            // this frame.
            mLastFrameTimeNanos = mFrameTimeNanos
            mFpsCount = 0
        }
    }

    inner class FrameCallback : Choreographer.FrameCallback {
        override fun doFrame(frameTimeNanos: Long) {
            // Every frame adds one to the window count and records its time for the next
            // calculateFPS.
            mFpsCount++
            mFrameTimeNanos = frameTimeNanos;
            // A posted frame callback fires once, so counting continues only by re-posting, and
            // the chain ends once canWork is false.
            if (canWork) {
                Choreographer.getInstance().postFrameCallback(this);
            } else {
                mCurrentCollectCount = 0
            }
        }
    }
}
