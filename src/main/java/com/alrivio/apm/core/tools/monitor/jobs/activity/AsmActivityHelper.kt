/*
 * Keeps process-wide startup, lifecycle and inflate timing state, fed by hook calls placed at
 * application, activity and fragment points. Durations use SystemClock.elapsedRealtime, with one
 * wall-clock stamp at application start. Each activity callback forwards its op to StartupTracker
 * and updates the last active or currently resumed activity. The configured launch activity's
 * onCreate arms a startup measurement, and its onPause or onDestroy cancels it. Inflate start and
 * end calls must come in pairs: each end call measures from the last start, builds an InflateData
 * and passes it to MonitorManager.
 */
package com.alrivio.apm.core.tools.monitor.jobs.activity

import android.app.Activity
import android.os.SystemClock
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alrivio.apm.core.config.InflateConfig
import com.alrivio.apm.core.tools.monitor.MonitorManager
import com.alrivio.apm.core.tools.monitor.jobs.activity.inflate.InflateData
import analytics.Analytics
import apm.ApmLoggerProvider
import app.startup.ActivityOp
import app.startup.StartupTracker
import java.lang.ref.WeakReference

/**
 * Tells the shrinker to keep this object and its members, so hook calls can still reach them by
 * name.
 */
@Keep
object AsmActivityHelper {

    private var TAG: String = AsmActivityHelper::class.java.simpleName

    /**
     * Monotonic time taken at recordAtApplicationStart; it is also the base for the cost logged at
     * onCreate end.
     */
    private var applicationStartAt: Long = 0

    /**
     * Wall-clock milliseconds taken at the same moment as applicationStartAt, for reporting as a
     * timestamp.
     */
    private var mAppStartTimestamp: Long = 0

    private var applicationOnCreateStartAt: Long = 0

    private var applicationOnCreateEndAt: Long = 0

    private var activityRenderSet: HashSet<String> = hashSetOf()

    /**
     * Resolves the weak reference on each read, so it is null before the first resume or once the
     * activity has been collected.
     */
    private val currentShownActivity: Activity?
        get() = currentShownActivityRef?.get()

    private var currentShownActivityName: String = ""

    private var currentShownActivityRef: WeakReference<Activity>? = null

    /**
     * Holds the resumed activity's name from before the latest onResume, or an empty string until
     * a second resume.
     */
    private var lastShownShownActivityName: String = ""

    /**
     * True after an activity's onCreate, false after any onPause, so it tells whether the last
     * event was a creation.
     */
    private var isEnterFromOnCreate: Boolean = true

    private var lastActiveActivityName: String = ""

    private var lastActiveActivityOnCreateAt: Long = 0

    private var launchActivityStartAt: Long = 0

    private var coldCost: Long = 0

    private var warmCost: Long = 0

    private var firstScreenCost: Long = 0

    /**
     * Reset to false when the launch activity is created, and set to true when it pauses or is
     * destroyed.
     */
    private var isCancelStartup = false

    private var isWarmStart: Boolean = false

    private var activityInflateStartAt = 0L

    private var fragmentInflateStartAt = 0L

    /**
     * Holds page names already inflated, shared by activities and fragments, so the first inflate
     * is flagged once per name for the whole process.
     */
    private var pageInflateSet: HashSet<String> = hashSetOf()

    val appStartAt: Long
        get() = applicationStartAt

    val appStartTimestamp: Long
        get() = mAppStartTimestamp

    val appOnCreateStart: Long
        get() = applicationOnCreateStartAt

    val appOnCreateEnd: Long
        get() = applicationOnCreateEndAt

    /**
     * Reports true while coldCost is still 0.
     */
    val isColdStartup: Boolean
        get() = coldCost == 0L

    val isWarmStartup: Boolean
        get() = isWarmStart

    fun recordAtApplicationStart() {
        applicationStartAt = SystemClock.elapsedRealtime()
        mAppStartTimestamp = System.currentTimeMillis()
        ApmLoggerProvider.logger().v(TAG, "recordAtApplicationStart :: time = $applicationStartAt")
    }

    fun recordAtApplicationOnCreateStart() {
        applicationOnCreateStartAt = SystemClock.elapsedRealtime()
        ApmLoggerProvider.logger().v(TAG, "recordAtApplicationOnCreateStart :: time = $applicationOnCreateStartAt")
    }

    fun recordAtApplicationOnCreateEnd() {
        applicationOnCreateEndAt = SystemClock.elapsedRealtime()
        // The logged cost runs from application start, not from onCreate start: start at 1000 and
        // onCreate end at 1450 gives 450.
        ApmLoggerProvider.logger().v(TAG, "recordAtApplicationOnCreateEnd :: time = $applicationOnCreateEndAt, cost = ${applicationOnCreateEndAt - applicationStartAt}")
    }

    fun recordAtConstructor(activity: Activity) {
        ApmLoggerProvider.logger().v(TAG, "recordAtConstructor :: activity = ${activity.javaClass.name}, at = ${SystemClock.elapsedRealtime()}")
        StartupTracker.record(activity, ActivityOp.INIT)
    }

    fun recordAtOnCreate(activity: Activity) {
        StartupTracker.record(activity, ActivityOp.CREATE)
        lastActiveActivityName = activity.javaClass.name
        isEnterFromOnCreate = true
        lastActiveActivityOnCreateAt = SystemClock.elapsedRealtime()
        //记录启动Activity的启动时间作为冷启动和热启开始时间
        if (activity.javaClass.name == Analytics.instance.collect.startupConfig.launchActivity) {
            isCancelStartup = false
            // Creating the launch activity marks the start as warm and stores its creation time as
            // the startup baseline.
            isWarmStart = true
            launchActivityStartAt = SystemClock.elapsedRealtime()
        }
        ApmLoggerProvider.logger().v(TAG, "recordAtOnCreate :: activity = ${activity.javaClass.name}")
    }

    fun recordAtOnResume(activity: Activity) {
        StartupTracker.record(activity, ActivityOp.RESUME)
        // A weak reference lets the resumed activity be collected after destruction instead of
        // being pinned by this singleton.
        currentShownActivityRef = WeakReference(activity)
        // The previous name is copied before currentShownActivityName is overwritten; reordering
        // would make both names the same.
        lastShownShownActivityName = currentShownActivityName
        currentShownActivityName = activity.javaClass.name
        val name = activity.javaClass.name
        ApmLoggerProvider.logger().v(TAG, "recordAtOnResume :: activity = $name")
    }

    fun recordAtOnDestroy(activity: Activity) {
        StartupTracker.record(activity, ActivityOp.DESTROY)
        if (activity.javaClass.name == Analytics.instance.collect.startupConfig.launchActivity) {
            isCancelStartup = true
        }
        ApmLoggerProvider.logger().v(TAG, "recordAtOnDestroy :: activity = ${activity.javaClass.name}")
    }

    fun recordAtOnPause(activity: Activity) {
        StartupTracker.record(activity, ActivityOp.PAUSE)
        // Pausing also updates the last active name, so it tracks the most recent create or pause.
        lastActiveActivityName = activity.javaClass.name
        isEnterFromOnCreate = false

        //启动Activity执行了onPause，则取消冷启动和热启动统计
        if (activity.javaClass.name == Analytics.instance.collect.startupConfig.launchActivity) {
            isCancelStartup = true
        }
        ApmLoggerProvider.logger().v(TAG, "recordAtOnPause :: activity = ${activity.javaClass.name}")
    }

    fun recordAtOnWindowFocusChanged(activity: Activity) {
    }

    fun getCurrentShownActivityName(): String {
        return currentShownActivityName
    }

    fun getLastShownActivityName(): String {
        return lastShownShownActivityName
    }

    /**
     * Joins the class names of the resumed activity's support-fragment-manager fragments with
     * commas, such as "a.A,a.B" for two fragments. It is empty when there is no resumed activity,
     * the activity is not a FragmentActivity, or it has no fragments.
     */
    val currentShownFragmentName: String
        get() {
            return try {
                val aList = ArrayList<Fragment>()
                val anActivity = currentShownActivity
                if (anActivity is FragmentActivity) {
                    val manager = anActivity.supportFragmentManager
                    val fragments = manager.fragments
                    aList.addAll(fragments)
                }
                val list = aList.joinToString(
                    separator = ",",
                    prefix = "",
                    postfix = "",
                    transform = {
                        it.javaClass.name
                    }
                )
                list
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                ""
            }
        }

    fun recordAppCompatActivityInflateStart(activity: Activity) {
        activityInflateStartAt = SystemClock.elapsedRealtime()
    }

    fun recordAppCompatActivityInflateEnd(activity: Activity) {
        val name = activity.javaClass.name
        val inflateConfig: InflateConfig = Analytics.instance.collect.inflateConfig
        // Only names enabled in the inflate config are measured; other names produce no data and
        // leave pageInflateSet unchanged.
        if (inflateConfig.isEnableRecord(name)) {
            // Cost is the time since the last activity inflate start: start at 5000 and end at
            // 5120 gives 120.
            val inflateCost = SystemClock.elapsedRealtime() - activityInflateStartAt
            val inflateData = InflateData().apply {
                pageType = InflateData.PageType.ACTIVITY
                pageName = name
                this.inflateCost = inflateCost
            }
            // The first inflate of a name adds it to the set, so later inflates of the same name
            // report false.
            if (pageInflateSet.contains(name)) {
                inflateData.isFirstInflate = false
            } else {
                inflateData.isFirstInflate = true
                pageInflateSet.add(name)
            }
            MonitorManager.arrangeData(inflateData)
            ApmLoggerProvider.logger().v(TAG, "recordAppCompatActivityInflateEnd :: activity = ${activity.javaClass.name}, inflateCost = $inflateCost")
        }
    }

    fun recordFragmentInflateStart() {
        fragmentInflateStartAt = SystemClock.elapsedRealtime()
    }

    /**
     * The name is passed in by the caller rather than read from a class, so it is checked and
     * stored exactly as given.
     */
    fun recordFragmentInflateEnd(fragmentName: String) {
        val inflateConfig = Analytics.instance.collect.inflateConfig
        if (inflateConfig.isEnableRecord(fragmentName)) {
            // Measures from the single shared fragment start time, so a nested fragment inflate
            // that starts before this one ends overwrites it.
            val inflateCost = SystemClock.elapsedRealtime() - fragmentInflateStartAt
            val inflateData = InflateData().apply {
                pageType = InflateData.PageType.FRAGMENT
                pageName = fragmentName
                this.inflateCost = inflateCost
            }
            if (pageInflateSet.contains(fragmentName)) {
                inflateData.isFirstInflate = false
            } else {
                inflateData.isFirstInflate = true
                pageInflateSet.add(fragmentName)
            }
            MonitorManager.arrangeData(inflateData)
            ApmLoggerProvider.logger().v(TAG, "recordFragmentInflateEnd :: fragment = ${fragmentName}, inflateCost = $inflateCost")
        }
    }
}
