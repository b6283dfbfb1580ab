/*
 * Tracks which activity classes are currently resumed by registering a lifecycle callback on the
 * Application. Resume adds the class name to a set and records the activity, and pause removes the
 * name. The app counts as foreground while the set is non-empty, so registerLifecycle must run
 * before isInForeground is relied on.
 */
package app.dialog

import android.app.Activity
import android.app.Application
import android.os.Bundle

object ActivityTracker {
    /**
     * Keyed by class name, so two resumed instances of one class count once, and the first pause
     * clears both.
     */
    val activityNames = HashSet<String>()

    var currentActivity: Activity? = null

    fun isInForeground(): Boolean {
        return activityNames.isNotEmpty()
    }

    internal class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityPaused(activity: Activity) {
            activityNames.remove(activity.javaClass.name)
        }

        override fun onActivityResumed(activity: Activity) {
            activityNames.add(activity.javaClass.name)
            currentActivity = activity
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

    }

    fun registerLifecycle(applicaiton: Application) {
        applicaiton.registerActivityLifecycleCallbacks(ActivityLifecycleListener())
    }
}
