/*
 * Sets up process-wide services as Android calls attachBaseContext, then onCreate, then later
 * callbacks. attachBaseContext starts memory optimization in the background, binds the initializer
 * and holder, and registers the process lifecycle observer. onCreate initializes Firebase, core
 * services, language settings, the dialog queue, HTTP pool warm-up and Lottie, and runs WebView
 * work in the main process only. After that, resources are wrapped for i18n, a configuration
 * change reapplies the locale to the app context, activities and services, and memory callbacks go
 * to AppInitializer. Both registerReceiver overloads add RECEIVER_NOT_EXPORTED on API 33 and above
 * when the caller set no export flag.
 */
package com.cydanix.app

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.webkit.WebView
import androidx.lifecycle.ProcessLifecycleOwner
import animation.LottieFetcher
import com.airbnb.lottie.Lottie
import com.airbnb.lottie.LottieConfig
import com.bytedance.apm.agent.v2.InstructOperationSwitch
import com.bytedance.apm.agent.v2.instrumentation.AppAgent
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.cydanix.AppHolder
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.language.I18NDynamicUpdater
import core.common.CoreCommon
import app.dialog.DialogQueue
import com.google.firebase.FirebaseApp
import http.HttpClientFactory
import app.i18n.I18nSwitchLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import app.locale2.LocaleManager
import log.FLog
import app.memory.MemoryOptimizer
import app.memory.MemoryOptimizerConfig
import app.network.NetworkManager
import okhttp3.Request
import app.resources2.I18nResources
import app.lifecycle2.AppInitializer
import app.common2.AppState
import app.util5.AppUtils

class App : Application() {
    /**
     * Runs at construction, before attachBaseContext. Each traced callback in this class brackets
     * its work with a pair of calls, onTrace(name, true) and onTrace(name, false); here the pair
     * surrounds an empty body.
     */
    init {
        InstructOperationSwitch.sPageLoadSwitch = true
        AppAgent.onTrace("<init>", true)
        AppAgent.onTrace("<init>", false)
    }

    /**
     * Returns at once and initializes the optimizer on a Default-dispatcher coroutine. APM
     * settings are read through ApmConfigProvider, so with no active config the optimizer gets a
     * default ApmConfig.
     */
    fun initMemoryOptimizer(c: Context) {
        GlobalScope.launchSafe(Dispatchers.Default) {
            val config = MemoryOptimizerConfig(true, false, false, false)
            config.configProvider = ApmConfigProvider
            MemoryOptimizer.init(this@App, c, config)
        }
    }

    override fun attachBaseContext(base: Context) {
        AppAgent.onTrace("attachBaseContext", true)
        super.attachBaseContext(base)
        // super.attachBaseContext comes first so the Application holds its base context before it
        // is passed to the initializer, the holder and the optimizer.
        initMemoryOptimizer(base)
        AppInitializer.bindApplication(this)
        AppHolder.init(this)
        // The observer is registered before onCreate, so its onStart also runs the first time the
        // process reaches the started state.
        ProcessLifecycleOwner.get().lifecycle
            .addObserver(AppLifecycleObserver())
        AppAgent.onTrace("attachBaseContext", false)
    }

    fun preheatingOkHttpConnectionPool() {
        GlobalScope.launchHttp(Dispatchers.Default) {
            val urlList = mutableListOf<String>()
            // The API base URL three times: the three concurrent calls below open up to three pooled
            // connections to the API host.
            repeat(3) {
                val testUrl = NetworkManager.config.urls.baseUrl
                urlList.add(testUrl)
            }
            urlList.forEach {
                // Each URL gets its own IO coroutine, so the three requests run at the same time
                // rather than one after another. use closes each response, which lets OkHttp
                // return its connection to the pool.
                launchSafe(Dispatchers.IO) {
                    val startTime = System.currentTimeMillis()
                    val request: Request = Request.Builder().url(it).build()
                    FirebasePerfOkHttpClient.execute(
                        HttpClientFactory.createHttpClient().newCall(request)
                    ).use {
                        val preheatingTime = ((System.currentTimeMillis() - startTime) / 1000.0)
                        val responseState = it.code()
                    }


                }
            }
        }
    }

    override fun onCreate() {
        AppAgent.onTrace("onCreate", true)
        super.onCreate()
        FirebaseApp.initializeApp(this)
        CoreCommon.init(this)
        AppInitializer.start(this)

        // Apply language setting immediately on app creation (fail-safe)
        var languageCode = "follow_system"
        var hasCustomLanguage = false
        // If any call in the try throws, systemLanguage becomes "unknown", while languageCode and
        // hasCustomLanguage keep whatever was set before the throw. For example, a failure in
        // onApplicationCreate logs follow_system, false and unknown.
        val systemLanguage = try {
            I18NDynamicUpdater.onApplicationCreate(this)
            I18NDynamicUpdater.textProvider = LanguageNameProvider::languageName
            hasCustomLanguage = LocaleManager.hasCustomLanguage
            val appLanguageCode = LocaleManager.appLanguageCode
            // A null or empty app language code leaves the follow_system default in place.
            if (!appLanguageCode.isNullOrEmpty()) {
                languageCode = appLanguageCode
            }
            LocaleManager.systemLanguage
        } catch (e: Throwable) {
            "unknown"
        }
        I18nSwitchLogger.logAppOpen(languageCode, hasCustomLanguage, systemLanguage)

        // Register activity lifecycle callbacks for i18n
        registerActivityLifecycleCallbacks(I18nActivityCallbacks())

        // 弹窗队列初始化
        DialogQueue.apply {
            // The queue is initialized with the application before its intervals are set.
            init(this@App)
            setIntervals(20_000L, 300_000L)
        }
        preheatingOkHttpConnectionPool()
        // The onCreate trace closes here, so the Lottie setup and the WebView work below fall
        // outside it.
        AppAgent.onTrace("onCreate", false)
        val config = LottieConfig.Builder().setNetworkFetcher(LottieFetcher()).build()

        Lottie.initialize(config)
        // WebView work runs only in the main process and off the main thread. Each call has its
        // own try, so a failure in Safe Browsing does not skip the package query.
        if (AppUtils.isMainProcess(this)) {
            GlobalScope.launchSafe(Dispatchers.Default) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) { // API 27
                        WebView.startSafeBrowsing(
                            applicationContext
                        ) { success ->
                        }
                    }
                } catch (e: Throwable) {
                }

                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        WebView.getCurrentWebViewPackage()
                    }
                } catch (e: Throwable) {
                }
            }
        }

    }

    override fun getResources(): Resources {
        // Every call wraps the framework Resources with I18nResources before returning them.
        return I18nResources.wrap(super.getResources())
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Collects the application context plus every activity and service that AppState returns,
        // and reapplies the locale to all of them after the framework has updated its
        // configuration.
        val contexts = mutableListOf<Context>()
        contexts.add(AppState.getContext())
        contexts.addAll(AppState.getActivities())
        contexts.addAll(AppState.getServices())
        LocaleManager.applyLocaleToAll(contexts)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Low-memory handling is passed to AppInitializer after the framework's own handling.
        AppInitializer.onLowMemory()
    }

    override fun onTerminate() {
        super.onTerminate()
        // Cancels the shared scope, so coroutines launched in CoreCommon.appScope are cancelled.
        CoreCommon.appScope.cancel()
    }

    override fun onTrimMemory(
        level: Int
    ) {
        super.onTrimMemory(level)
        // Passes the trim level on unchanged, after super has handled it.
        AppInitializer.onTrimMemory(level)
    }


    override fun registerReceiver(
        receiver: BroadcastReceiver?,
        filter: IntentFilter?
    ): Intent? {
        // On API 33 and above this overload has no flags, so the receiver is registered as not
        // exported. Below that, the plain framework call is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            FLog.debug("registerReceiver", "registerReceiver set not exported")
            return super.registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED)
        }
        return super.registerReceiver(receiver, filter)
    }

    override fun registerReceiver(
        receiver: BroadcastReceiver?,
        filter: IntentFilter?,
        flags: Int
    ): Intent? {
        // True when the caller already chose RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED. For
        // example, flags 0 on API 33 become 0 or RECEIVER_NOT_EXPORTED, while flags that contain
        // RECEIVER_EXPORTED pass through unchanged.
        val isImportant =
            ((flags and RECEIVER_EXPORTED) != 0) || ((flags and RECEIVER_NOT_EXPORTED) != 0)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !isImportant) {
            FLog.debug("registerReceiver", "registerReceiver set not exported")
            return super.registerReceiver(
                receiver,
                filter,
                flags or RECEIVER_NOT_EXPORTED
            )
        }
        return super.registerReceiver(receiver, filter, flags)
    }

}
