/*
 * Turns activity start and stop callbacks into app-level foreground and background events. A
 * counter of started activities is compared with the last reported state, and onAppForeground or
 * onAppBackground fires only when that state flips. Subclasses supply the two hooks and are
 * registered with the Application to receive callbacks.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import rtc.log.RtcLogger

/**
 * Counts started activities and reports when the app moves to the foreground or background.
 */
abstract class ForegroundActivityCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * Holds the last reported state. Comparing against it keeps a hook from firing twice in a row,
     * for example when a second activity starts while one is already started.
     */
    private var mIsForeground = false
    private var mForegroundActivityCount = 0

    private fun isForeground(): Boolean {
        return mForegroundActivityCount > 0
    }

    override fun onActivityStarted(activity: Activity) {
        mForegroundActivityCount++
        val foreground = isForeground()
        if (foreground && !mIsForeground) {
            onAppForeground()
            RtcLogger.logger.verbose(TAG, "onAppForeground ::")
        }
        mIsForeground = foreground
    }

    override fun onActivityStopped(activity: Activity) {
        mForegroundActivityCount--
        if (activity.isChangingConfigurations) {
            return
        }
        val foreground = isForeground()
        if (!foreground && mIsForeground) {
            onAppBackground()
            RtcLogger.logger.verbose(TAG, "onAppBackground ::")
        }
        mIsForeground = foreground
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    private val TAG = this.javaClass.simpleName

    abstract fun onAppForeground()

    abstract fun onAppBackground()

}
