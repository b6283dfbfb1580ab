/*
 * Reacts to the whole process moving between foreground and background, as App registers it on
 * ProcessLifecycleOwner. On start it refreshes proxy info in the app scope, subscribes
 * DynamicI18nConfigApplier to the active configuration, notifies GmManager, and logs a timestamp
 * to the optional Logger and to Crashlytics. Any throwable there is recorded to Crashlytics
 * instead of propagating.
 */
package com.cydanix.app

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.alrivio.core.common.kotlin_ext.launchSafe
import app.config2.ConfigManager
import core.common.CoreCommon
import app.gamematch.GmManager
import service.ServiceLocator
import log.xlog.Logger
import app.common2.AppState
import app.util5.NetworkProxyInfo

class AppLifecycleObserver : DefaultLifecycleObserver {

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        try {
            // Refresh proxy info when app comes to foreground
            CoreCommon.appScope.launchSafe {
                NetworkProxyInfo.refresh(AppState.getContext())
            }

            // Each emitted configuration, which may be null, goes to DynamicI18nConfigApplier,
            // which decides whether dynamic i18n loads.
            ConfigManager.getActiveConfigPref().observe {
                DynamicI18nConfigApplier(it)

            }
            GmManager.onAppResultToForeground()
            val logger = ServiceLocator.getService(Logger::class.java)
            val currentTimeMillis = System.currentTimeMillis()
            logger?.d("AppLifecycleObserver", "AppLifecycleObserver::onStart time ="+ currentTimeMillis)
            FirebaseCrashlytics.getInstance().log("AppLifecycleObserver::onStart time ="+currentTimeMillis)
        } catch (e: Throwable) {
            Firebase.crashlytics.recordException(e)
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // Unlike onStart, nothing here is wrapped in a try, so a throwing logger or Crashlytics
        // call propagates.
        super.onStop(owner)
        val logger = ServiceLocator.getService(Logger::class.java)
        val currentTimeMillis = System.currentTimeMillis()
        logger?.d("AppLifecycleObserver", "AppLifecycleObserver::onStop time ="+ currentTimeMillis)
        FirebaseCrashlytics.getInstance().log("AppLifecycleObserver::onStop time ="+currentTimeMillis)
    }
}
