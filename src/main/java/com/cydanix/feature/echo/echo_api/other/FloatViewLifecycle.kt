/*
 * Tracks whether the app has gone to the background by counting started and resumed activities
 * through the activity lifecycle callbacks, and also acts as a broadcast receiver for the
 * close-system-dialogs broadcast. Three optional class arrays sort an activity into show, hide or
 * ignore groups by instance matching. handler must be assigned before any activity pauses, because
 * onActivityPaused posts to it. inBackground becomes true 300 ms after a pause if no activity has
 * resumed by then, and any later resume clears it.
 */
package com.cydanix.feature.echo.echo_api.other

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler

class FloatViewLifecycle : BroadcastReceiver(), Application.ActivityLifecycleCallbacks {
    /**
     * Used by the isIn*List methods. Null or empty means no activity matches. Matching uses
     * Class.isInstance, so subclasses of a listed class also match.
     */
    var showClasses: Array<Class<out Any>>? = null
    var hideClasses: Array<Class<out Any>>? = null
    var ignoreClasses: Array<Class<out Any>>? = null

    /**
     * lateinit: it must be set before the first onActivityPaused, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var handler: Handler 
    var startedCount = 0 
    /**
     * Goes up on resume and down on pause, so it is 0 only when no activity is in the resumed
     * state.
     */
    var resumedCount = 0 
    public var inBackground = false 

    /**
     * Returns true at the first class the activity is an instance of, and false when hideClasses
     * is null or empty.
     */
    public fun isInHideList(activity: Activity): Boolean {
        val tmp = hideClasses
        var ret = false
        if (tmp != null && tmp.isNotEmpty()) {
            val iterator = tmp.iterator()
            while (iterator.hasNext()) {
                val cls = iterator.next()
                if (cls.isInstance(activity)) {
                    ret = true
                    break
                }
            }
        }
        return ret
    }

    /**
     * Uses the same matching as isInHideList, applied to ignoreClasses.
     */
    fun isInIgnoreList(activity: Activity): Boolean {
        val tmp = ignoreClasses
        var ret = false
        if (tmp != null && tmp.isNotEmpty()) {
            val iterator = tmp.iterator()
            while (iterator.hasNext()) {
                val cls = iterator.next()
                if (cls.isInstance(activity)) {
                    ret = true
                    break
                }
            }
        }
        return ret
    }

    fun isInShowList(activity: Activity): Boolean {
        val tmp = showClasses
        var ret = false
        if (tmp != null && tmp.isNotEmpty()) {
            val iterator = tmp.iterator()
            while (iterator.hasNext()) {
                val cls = iterator.next()
                if (cls.isInstance(activity)) {
                    ret = true
                    break
                }
            }
        }
        return ret
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        
    }

    override fun onActivityDestroyed(activity: Activity) {
        
    }

    override fun onActivityPaused(activity: Activity) {
        resumedCount--
        // 延迟判断，若没有界面再恢复则视为进入后台
        handler.postDelayed({
            if (resumedCount == 0) {
                inBackground = true
            }
        }, 300)
    }

    override fun onActivityResumed(activity: Activity) {
        resumedCount++
        if (!isInIgnoreList(activity) && !isInHideList(activity)) {
            isInShowList(activity)
        }
        // Any resume means the app is in the foreground again, so the flag is reset whatever lists
        // the activity is in.
        if (inBackground) {
            inBackground = false
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // A null intent gives a null action, so nothing is done.
        val action = intent?.action
        if (action != null && action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            val reason = intent?.getStringExtra("reason")
            "homekey".equals(reason)
        }
    }

    companion object
}
