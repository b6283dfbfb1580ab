package app.faceauth2

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tells the liveness screen (FaceAuthNetEaseFragment) when its activity leaves the foreground and
 * comes back, so that detection stops while the camera is not shown and starts over on return.
 * attach watches the activity, register sets the one listener, detach ends both.
 */
class FaceAuthHelper private constructor() {

    interface Listener {
        fun onForeground()

        fun onBackground()
    }

    private var listener: Listener? = null
    private var application: Application? = null
    private var watched: Activity? = null
    private var inBackground = false

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityStarted(activity: Activity) {
            if (activity === watched && inBackground) {
                inBackground = false
                listener?.onForeground()
            }
        }

        override fun onActivityStopped(activity: Activity) {
            // A stop for a configuration change (rotation) is no trip to the background.
            if (activity === watched && !activity.isChangingConfigurations && !inBackground) {
                inBackground = true
                listener?.onBackground()
            }
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            if (activity === watched) {
                detach(activity)
            }
        }
    }

    fun register(listener: Listener) {
        this.listener = listener
    }

    fun attach(activity: Activity) {
        application?.unregisterActivityLifecycleCallbacks(callbacks)
        watched = activity
        inBackground = false
        application = activity.application
        application?.registerActivityLifecycleCallbacks(callbacks)
    }

    fun detach(activity: Activity) {
        if (watched !== activity) return
        application?.unregisterActivityLifecycleCallbacks(callbacks)
        application = null
        watched = null
        listener = null
        inBackground = false
    }

    companion object {
        val instance: FaceAuthHelper by lazy { FaceAuthHelper() }
    }
}
