/*
 * Tracks live activities, newest first, and whether the app is in the foreground, using lifecycle
 * callbacks. register must run first, since it creates the stack; until then the stack is null and
 * finishAll does nothing. Each created activity is pushed to the front, and each destroyed one is
 * removed. Start and stop counts toggle the foreground flag.
 */
package app.tracker

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList

object ActivityTracker {
    var activityStack :LinkedList<Activity>? = null
    var foreground: Boolean = false
    /**
     * Finishes each tracked activity, then clears the stack at once instead of waiting for their
     * destroy callbacks.
     */
    fun finishAll(){
        activityStack?.forEach { it.finish() }
        activityStack?.clear()
    }

    fun register(application: Application){
        val lifecycleListener = LifecycleListener()
        activityStack = LinkedList()
        application.registerActivityLifecycleCallbacks(lifecycleListener)
    }

    private class LifecycleListener : Application.ActivityLifecycleCallbacks {
        private var startedCount = 0
        private var changingConfigs = false

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activityStack?.addFirst(activity)
            // keep at most 100 tracked activities, dropping the oldest
            if((activityStack?.size?:0)>100){
                activityStack?.removeLast()
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            activityStack?.remove(activity)
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(
            activity: Activity, outState: Bundle) {
        }

        override fun onActivityStarted(activity: Activity) {
            ++startedCount
            if (startedCount == 1 && !changingConfigs) {
                // app went to foreground
                foreground = true

            }
        }

        override fun onActivityStopped(activity: Activity) {
            // Read before decrementing so a rotation does not flip the flag. From count 1, the
            // stop sets the flag true and drops the count to 0, so foreground stays true. The
            // recreated activity's start brings the count back to 1 while the flag is still true,
            // so nothing changes.
            changingConfigs = activity.isChangingConfigurations
            --startedCount
            if (startedCount == 0 && !changingConfigs) {
                // app went to background
                foreground = false
            }
        }
    }
}
