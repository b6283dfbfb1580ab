/*
 * Records elapsed-realtime marks for a cold start: application onCreate start and end, and the
 * first activity's create start, create end and resume. When a home view is about to draw, it
 * reports one analytics event with those marks and the costs derived from them. Each mark method
 * does nothing unless initialize has stored a context and that context is in the main process.
 * Each mark is written once under lock, and later calls change nothing. Reporting needs the resume
 * mark, happens at most once, and afterwards switches coldStartActive off.
 */
package com.alrivio.apm.core.tools.monitor.jobs.activity.startup

import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.ViewTreeObserver
import app.util.ProcessHelper
import java.lang.ref.WeakReference

object ColdStartApmTracker {


    private val TAG = javaClass.simpleName
    private const val EVENT_HOME_RENDER = "/startup/cold/home_render"

    /**
     * A home draw later than this many milliseconds after the first resume is not reported, and it
     * ends tracking.
     */
    private const val MAX_HOME_RENDER_WINDOW_MS = 20_000L

    /**
     * When this is unset or cleared, canRecord returns false and every mark is dropped.
     */
    private var contextRef: WeakReference<Context>? = null

    private val lock = Any()

    /**
     * Taken when this object is first accessed, and used as the start point when the app onCreate
     * start mark is missing.
     */
    private val processStartAt = SystemClock.elapsedRealtime()

    /**
     * -1 means unset; the checks treat a value above 0 as recorded.
     */
    @Volatile
    private var appOnCreateStartAt: Long = -1

    @Volatile
    private var appOnCreateEndAt: Long = -1

    @Volatile
    private var firstActivityOnCreateAt: Long = -1

    @Volatile
    private var firstActivityOnCreateEndAt: Long = -1

    @Volatile
    private var firstActivityOnResumeAt: Long = -1

    @Volatile
    private var firstActivityName: String? = null

    /**
     * Once false, the activity marks and home reporting stay off for the life of the process.
     */
    @Volatile
    private var coldStartActive = true

    @Volatile
    private var homeReported = false

    /**
     * Returns false before initialize or outside the main process.
     */
    private fun canRecord(): Boolean {
        val context = getMContext() ?: return false
        return ProcessHelper.isMainProcess(context)
    }

    private fun getMContext(): Context? = contextRef?.get()?.let {
        it
    }

    /**
     * Must run before any mark method, or all of their calls are dropped.
     */
    fun initialize(context: Context) {
        contextRef = WeakReference(context.applicationContext)
    }

    fun markAppOnCreateStart() {
        if (!canRecord()) {
            return
        }
        synchronized(lock) {
            // Only the first call sets the mark.
            if (appOnCreateStartAt > 0) return
            appOnCreateStartAt = SystemClock.elapsedRealtime()
        }
    }

    fun markAppOnCreateEnd() {
        if (!canRecord()) {
            return
        }
        synchronized(lock) {
            // The end mark is kept only after a start mark, and only once.
            if (appOnCreateStartAt <= 0 || appOnCreateEndAt > 0) return
            appOnCreateEndAt = SystemClock.elapsedRealtime()
        }
    }

    fun onFirstActivityCreateStart(activity: Activity) {
        if (!canRecord()) {
            return
        }
        synchronized(lock) {
            if (!coldStartActive) return
            if (firstActivityOnCreateAt > 0) return
            firstActivityOnCreateAt = SystemClock.elapsedRealtime()
            // If this callback never ran, the end or resume callbacks fill in the name instead.
            firstActivityName = activity::class.java.name
        }
    }

    fun onFirstActivityCreateEnd(activity: Activity) {
        if (!canRecord()) {
            return
        }
        synchronized(lock) {
            if (!coldStartActive) return
            if (firstActivityOnCreateEndAt > 0) return
            firstActivityOnCreateEndAt = SystemClock.elapsedRealtime()
            if (firstActivityName.isNullOrEmpty()) {
                firstActivityName = activity::class.java.name
            }
        }
    }

    fun onFirstActivityResumed(activity: Activity) {
        if (!canRecord()) {
            return
        }
        synchronized(lock) {
            if (!coldStartActive) return
            if (firstActivityOnResumeAt > 0) return
            firstActivityOnResumeAt = SystemClock.elapsedRealtime()
            if (firstActivityName.isNullOrEmpty()) {
                firstActivityName = activity::class.java.name
            }
        }
    }

    fun attachHomeFragmentRender(view: View, fragmentName: String, pageType: String) {
        if(!canRecord()) {
            return
        }
        // This is a quick unlocked check; reportHomeRender checks again under lock, so attaching
        // more than once still gives a single report.
        if (!coldStartActive || homeReported) return
        if (!view.viewTreeObserver.isAlive) return
        val listener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                // The listener removes itself so it fires on one draw; returning true lets that
                // draw go ahead.
                if (view.viewTreeObserver.isAlive) {
                    view.viewTreeObserver.removeOnPreDrawListener(this)
                }
                reportHomeRender(fragmentName, pageType)
                return true
            }
        }
        view.viewTreeObserver.addOnPreDrawListener(listener)
    }

    internal fun reportHomeRender(fragmentName: String, pageType: String) {
        if(!canRecord()) {
            return
        }
        synchronized(lock) {
            if (!coldStartActive || homeReported) {
                return
            }
            val resumeAt = firstActivityOnResumeAt
            // Without a resume mark it returns and leaves tracking active, so a later draw can try
            // again.
            if (resumeAt <= 0) return
            val now = SystemClock.elapsedRealtime()
            val homeRenderCost = now - resumeAt
            // Example: resume at 5,000 and draw at 26,000 gives 21,000, which is over 20,000, so
            // tracking stops with no event.
            if (homeRenderCost > MAX_HOME_RENDER_WINDOW_MS) {
                coldStartActive = false
                return
            }
            // -1 marks a pair that is missing or has its end before its start.
            val appCost = if (appOnCreateStartAt > 0 && appOnCreateEndAt >= appOnCreateStartAt)
                appOnCreateEndAt - appOnCreateStartAt else -1L
            val firstActivityCost = if (firstActivityOnCreateAt > 0 && firstActivityOnCreateEndAt >= firstActivityOnCreateAt)
                firstActivityOnCreateEndAt - firstActivityOnCreateAt else -1L
            // Example: app onCreate started at 1,000 and now is 3,500, so the total is 2,500.
            val startElapsedAt = if (appOnCreateStartAt > 0 && now >= appOnCreateStartAt)
                appOnCreateStartAt else processStartAt
            val totalColdCost = now - startElapsedAt
            val params = linkedMapOf(
                "page_type" to pageType,
                "fragment_name" to fragmentName,
                "activity_name" to (firstActivityName ?: ""),
                "process_start_elapsed" to processStartAt.toString(),
                "app_on_create_start_elapsed" to appOnCreateStartAt.toString(),
                "app_on_create_end_elapsed" to appOnCreateEndAt.toString(),
                "first_activity_create_elapsed" to firstActivityOnCreateAt.toString(),
                "first_activity_create_end_elapsed" to firstActivityOnCreateEndAt.toString(),
                "first_activity_resume_elapsed" to resumeAt.toString(),
                "home_render_elapsed" to now.toString(),
                "home_render_cost_ms" to homeRenderCost.toString(),
                "app_cost_ms" to appCost.toString(),
                "activity_on_create_cost_ms" to firstActivityCost.toString(),
                "total_cost_ms" to totalColdCost.toString(),
                "home_since_process_ms" to (now - processStartAt).toString()
            )
            // Every value is sent as a string, and unset marks appear as -1.
            Analytics.getInstance().report(EVENT_HOME_RENDER, params)
            // Setting these flags inside the lock stops any further report.
            homeReported = true
            coldStartActive = false
        }
    }
}
