/*
 * Activity callbacks that App.onCreate registers. Only activity creation does anything: it hands
 * the activity and its saved state to I18NDynamicUpdater. Every other lifecycle event is left
 * empty.
 */
package com.cydanix.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.alrivio.language.I18NDynamicUpdater

/**
 * Activity lifecycle callbacks for i18n runtime switching.
 * Forwards activity creation to I18NDynamicUpdater.
 */
class I18nActivityCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * Runs once for each activity created in this process.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        I18NDynamicUpdater.onActivityCreated(activity, savedInstanceState)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

}
