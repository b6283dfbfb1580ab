package com.cydanix.dranolor.dranolor_api.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import java.lang.ref.WeakReference

/**
 * Views for the public live page made ahead of time, while the home screen is idle, so that
 * opening the page doesn't have to build them. [preload] makes one container for the activity;
 * [obtain] hands it out once (and forgets it), or null when none was made for that activity.
 */
object PublicLiveViewPool {
    private var activityRef: WeakReference<Activity>? = null
    private var container: View? = null

    fun preload(activity: Activity) {
        if (activityRef?.get() === activity && container != null) return
        activityRef = WeakReference(activity)
        container = FrameLayout(activity)
        activity.application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(a: Activity) {
                if (a !== activity) return
                if (activityRef?.get() === activity) container = null
                a.application.unregisterActivityLifecycleCallbacks(this)
            }
            override fun onActivityCreated(a: Activity, b: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) {}
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
        })
    }

    fun obtain(activity: Activity): View? {
        if (activityRef?.get() !== activity) return null
        return container.also { container = null }
    }
}
