/*
 * Records the process's activity lifecycle through one Application.ActivityLifecycleCallbacks
 * installed by register. Every callback appends a (class name, state) pair to a short rolling
 * history. activityState follows only the activity held in topActivityRef. isEnterByCreate reads
 * that history to tell a freshly created screen from one returning to the foreground, and
 * onActivityCreated stamps the launch time when the configured launch activity is the first one
 * created.
 */
package com.alrivio.apm.core.tools.monitor.jobs.activity

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import java.lang.ref.WeakReference
import java.util.LinkedList
import analytics.Analytics

@Suppress("MemberVisibilityCanBePrivate")
object ActivityStateManager {

    private const val TAG = "ActivityStateManager"

    private const val MAX_STATE_CACHED = 5

    /**
     * Read from the analytics startup config when this object is first initialized, and compared
     * with activity.javaClass.name.
     */
    private var launchActivityName: String? = null
    /**
     * SystemClock.elapsedRealtime at creation of the launch activity; stays 0 unless that activity
     * is created while no other exists.
     */
    private var launchActivityAt: Long = 0L
    /**
     * Incremented on create and decremented on destroy, so it counts activities currently alive.
     */
    private var activityCount = 0

    /**
     * Weak so this singleton does not keep an activity alive; get() yields null once it is
     * collected.
     */
    private var topActivityRef: WeakReference<Activity>? = null

    private var activityStateList: LinkedList<ActivityStateItem> = LinkedList<ActivityStateItem>()
    init {
        launchActivityName = Analytics.config.
            collect.startupConfig.launchActivity
    }

    fun getActivityState(): Int = activityState

    /**
     * One of the ActivityState codes, changed only for the activity in topActivityRef; 0 before
     * the first create.
     */
    private var activityState: Int = 0

    internal fun addActivityState(activityName: String, state: Int) {
        // Trims before adding, so the history tops out at six entries: with six stored, one is
        // dropped and one added.
        if(activityStateList.size > MAX_STATE_CACHED) {
            activityStateList.removeFirst()
        }
        activityStateList.addLast(ActivityStateItem(activityName, state))
    }

    /**
     * LinkedList.last throws NoSuchElementException if no lifecycle event has been recorded yet.
     */
    val lastActivityState :ActivityStateItem
    get() = activityStateList.last



    fun getLaunchActivityStartTime(): Long = launchActivityAt

    fun getTopActivity():Activity? = topActivityRef?.get()


    /**
     * True only if the two entries before the latest ON_RESUMED for this name are ON_CREATED then
     * ON_STARTED for it: [A created, A started, A resumed] gives true, [A stopped, A started, A
     * resumed] false. Fewer than two entries give true; no such resume, or one at index 0 or 1,
     * gives false.
     */
    fun isEnterByCreate(activityName: String):Boolean {
        val len = activityStateList.size
        if(len < 2){
            return true
        }

        for(i in activityStateList.size -1 downTo 0){
            val item:ActivityStateItem = activityStateList[i]

            if(item.activityName == activityName && item.activityState == ActivityState.ON_RESUMED){
                if(i < 2){
                    return false
                }
                val preItem: ActivityStateItem = activityStateList[i - 1]
                val preItem1: ActivityStateItem = activityStateList[i - 2]

                return preItem.activityName == activityName && preItem.activityState ==ActivityState.ON_STARTED
                        && preItem1.activityName == activityName && preItem1.activityState == ActivityState.ON_CREATED
            }
        }

        return false
    }

    fun register(context: Context?) {
        // Lifecycle callbacks register only on an Application, so any other context is ignored.
        if(context !is Application)return

        context.registerActivityLifecycleCallbacks(object:Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Checked before the increment, so only an activity created while none exist can
                // set the launch time.
                if(activityCount <= 0 && activity.javaClass.name == launchActivityName){
                    launchActivityAt = SystemClock.elapsedRealtime()
                }
                topActivityRef = WeakReference(activity)
                activityState = ActivityState.ON_CREATED
                activityCount ++
                addActivityState(activity.javaClass.name, ActivityState.ON_CREATED)
            }

            override fun onActivityDestroyed(activity: Activity) {
                if(topActivityRef?.get() == activity){
                    activityState = ActivityState.ON_DESTROYED
                    // With the reference cleared, later callbacks leave activityState alone until
                    // the next create.
                    topActivityRef = null
                }
                activityCount --
                addActivityState(activity.javaClass.name, ActivityState.ON_DESTROYED)
            }

            override fun onActivityPaused(activity: Activity) {
                if(topActivityRef?.get() == activity){
                    activityState = ActivityState.ON_PAUSED
                }

                addActivityState(activity.javaClass.name, ActivityState.ON_PAUSED)
            }

            override fun onActivityResumed(activity: Activity) {
                if(topActivityRef?.get() == activity){
                    activityState = ActivityState.ON_RESUMED
                }

                addActivityState(activity.javaClass.name, ActivityState.ON_RESUMED)
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: android.os.Bundle) {
                if(topActivityRef?.get() == activity){
                    activityState = ActivityState.ON_SAVE_INSTANCE
                }
                addActivityState(activity.javaClass.name, ActivityState.ON_SAVE_INSTANCE)
            }

            override fun onActivityStarted(activity: Activity) {
                if(topActivityRef?.get() == activity){
                    activityState = ActivityState.ON_STARTED
                }
                addActivityState(activity.javaClass.name, ActivityState.ON_STARTED)
            }

            override fun onActivityStopped(activity: Activity) {
                if(topActivityRef?.get() == activity){
                    activityState = ActivityState.ON_STOPED
                }
                addActivityState(activity.javaClass.name, ActivityState.ON_STOPED)
            }

        })
    }

    object ActivityState {
        const val ON_CREATED = 1
        const val ON_STARTED = 2
        const val ON_RESUMED = 3
        const val ON_PAUSED = 4
        const val ON_STOPED = 5
        const val ON_DESTROYED = 6
        const val ON_SAVE_INSTANCE = 7
    }

    class ActivityStateItem (var activityName: String, var activityState: Int) {
        override fun toString(): String {
            return """
                activityName:$activityName,
                activityState:$activityState
            """.trimIndent()
        }
    }
}
