/*
 * Base activity that, when a subclass turns the AutoTrackAware switches on, sends an AppPageView
 * event on resume and a stay-duration event on pause to the AnalyticsApi plugin looked up through
 * AnalyticsSdk. Both events are titled with getName(). A null or blank name sends nothing, and
 * neither does a missing plugin.
 */
package com.alrivio.core.common.container

import analytics.AnalyticsApi
import android.content.res.Resources
import androidx.appcompat.app.AppCompatActivity
import logging.PooledLogger
import app.analytics3.AnalyticsSdk
import statistics.BaseEvent
import statistics.DurationEvent
import java.util.concurrent.TimeUnit

/**
 * 用于被继承的 Activity
 */
open class BaseActivity : AppCompatActivity(), AutoTrackAware {
    private val TAG = this.javaClass.simpleName
    /**
     * This single event is reset in onResume and ended in onPause, so each reported duration
     * covers one resume-to-pause span.
     */
    private val internalDurationEvent = DurationEvent("screen_stay_duration",
            "duration",
            TimeUnit.SECONDS.toMillis(1))

    override fun onPause() {
        super.onPause()
        if (autoTrackExposeDuration()) {
            val event = getName()
            if (!event.isNullOrBlank()) {
                AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.run {
                    handleEvent(internalDurationEvent.end().put("title", getName()))
                }

                // This log runs whenever the name is set, even if no analytics plugin was found
                // and nothing was sent.
                PooledLogger.get().info(
                        TAG,
                        "onPause :: track expose duration(BaseActivity) : duration = ${(internalDurationEvent.getDuration())}s")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (autoTrackExposeDuration()) {
            // The timer restarts on every resume, even when getName() is blank, so a later onPause
            // never measures from an earlier resume.
            internalDurationEvent.reset()
        }

        if (autoTrackExpose()) {

            val event = getName()
            if (!event.isNullOrBlank()) {
                (AnalyticsSdk.findPlugin(AnalyticsApi::class.java))?.run {
                    handleEvent(
                            BaseEvent("AppPageView")
                                    .put("title", getName())
                    )
                }
            }
        }
    }
    override fun getResources(): Resources {
        return super.getResources()
    }

}
