/*
 * Boots the application in a fixed order and reacts to memory pressure. The entry point start
 * stores the Application, configures the network clients from string resources, then runs preInit
 * and finally onCreate. preInit sets up the WebView data directory, logging, MMKV-backed storage,
 * configuration, routing, the WebView manager and Koin. onCreate hands control to the subclass
 * through initApp and restores a saved session through onLogin. The memory callbacks pass the trim
 * level on to the SVGA module and Glide and record the event in two logs.
 */
package app.lifecycle2

import android.app.Application
import android.content.ComponentCallbacks2
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.util.Log
import android.webkit.WebView
import androidx.annotation.CallSuper
import app.auth5.AuthManager
import app.common2.AppState
import app.common2.ChannelManager
import app.config2.ConfigManager
import app.core2.Keys
import app.log2.LogFacade
import app.log2.LogManager
import app.network.NetworkManager
import app.router2.Router
import service.ServiceLocator
import app.storage.mmkv.StorageManager
import app.storage2.AppContext
import app.storage3.PreferenceMode
import app.util5.AppUtils
import app.webview.WebViewLogListener
import app.webview.WebViewManager
import com.bumptech.glide.Glide
import com.cydanix.app.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.opensource.svgaplayer.SVGAModule
import com.alrivio.core.common.kotlin_ext.launchSafe
import core.common.CoreCommon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import log.xlog.Logger
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import java.io.File

/**
 * Subclasses supply initApp and onLogin; everything else runs from start, which should be called
 * once per process because startKoin in preInit throws if Koin is already running.
 */
abstract class BaseAppLifecycle {
    /**
     * Uses the runtime subclass's simple name, so log lines show the concrete lifecycle class
     * rather than this base class.
     */
    private val TAG: String = this.javaClass.simpleName

    // 应用上下文
    lateinit var appContext: Context

    /**
     * Assigned only in start, before prepare reads it; calling prepare earlier would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var application: Application

    /**
     * 清理WebView锁文件
     */
    private fun clearWebViewLockFiles(context: Context) {
        // The deletion runs later on the IO dispatcher, so preInit carries on without waiting for
        // it.
        GlobalScope.launchSafe(Dispatchers.IO) {
            try {
                // 获取 app_webview 目录
                val parentFile = context.filesDir.parentFile ?: return@launchSafe
                val webviewDir = File(parentFile, "app_webview")
                if (webviewDir.exists()) {
                    val lockFile = File(webviewDir, "webview_data.lock")
                    if (lockFile.exists()) {
                        // A false result means the file was not removed; it is only logged and
                        // startup is not affected.
                        val result = lockFile.delete()
                        LogFacade.i(TAG, "clearWebViewLockFiles :: delete lock file result = $result")
                    }
                }
            } catch (e: Exception) {
                LogFacade.errorAndSave(TAG, "clearWebViewLockFiles :: exp = ${e.message}", true)
            }
        }
    }

    /**
     * Called first inside onCreate, before any saved session is restored.
     */
    abstract fun initApp(context: Context)

    /**
     * The network clients get the app's API host and app key (res/values/api_settings.xml) before
     * anything of the start calls the API. Every API request is signed (ApiSignInterceptor: the app
     * key and code tag among its headers, the risk rules of the current configuration) and follows
     * the API domain that the domain check switched to (DynamicHostInterceptor, by the host switch).
     */
    fun prepare() {
        val apiUrl = application.getString(R.string.api_base_url)
        val appKey = application.getString(R.string.api_app_key)
        NetworkManager.initWith(application) {
            urls.baseUrl = apiUrl
            apiConfig.host = apiUrl
            tokenApi.baseUrl = apiUrl
            appConfig.appInfo.appKey = appKey
            appConfig.globalHeaders {
                apiKey = appKey
                codeTag = AppState.codeTag
            }
            appConfig.businessSignInterceptor = true
            appConfig.dynamicHostInterceptor = true
            // Because this is a lambda, the current configuration's hr_config is read each time it
            // is invoked, not fixed when prepare runs.
            hrConfigProvider = { ConfigManager.activeConfigPref.get()?.hr_config }
        }
    }


    /**
     * Overrides must call super, otherwise initApp and the automatic re-login are skipped.
     */
    @CallSuper
    open fun onCreate(context: Context) {
        LogFacade.i(TAG, "onCreate :: superCall")
        initApp(context)
        // A null user id or token becomes an empty string, and the login is marked automatic with
        // newUser left false.
        if (AuthManager.isLoggedIn) {
            val uid = AuthManager.userId ?: ""
            val authId = AuthManager.authToken ?: ""
            onLogin(context, uid, authId, true)
        }
    }

    abstract fun onLogin(context: Context, uid:String, authId:String, autoLogin:Boolean = false, newUser:Boolean = false)


    /**
     * 内存不足时调用
     */
    fun onLowMemory() {
        // 通知SVGA模块清理内存
        SVGAModule.onLowMemory()
        // 清理Glide缓存
        Glide.get(AppState.context).clearMemory()
        // logToAppLog swallows any failure, so a missing logger cannot break the memory callback.
        logToAppLog("AppLog", "onLowMemory")
        FirebaseCrashlytics.getInstance().log("onLowMemory")
    }

    /**
     * 内存压力等级变化时调用
     */
    fun onTrimMemory(level: Int) {
        // 通知SVGA模块可以清理内存的级别
        SVGAModule.onTrimMemory(level)
        // 根据级别决定Glide的清理策略
        Glide.get(AppState.context).trimMemory(level)
        // 只有当级别足够高时才清空全部内存
        if (level >= ComponentCallbacks2.TRIM_MEMORY_MODERATE) {
            // Example: TRIM_MEMORY_RUNNING_LOW (10) only trims Glide, while TRIM_MEMORY_MODERATE
            // (60) or TRIM_MEMORY_COMPLETE (80) also clears its whole memory cache.
            Glide.get(AppState.context).clearMemory()
        }
        logToAppLog("AppLog", "onTrimMemory->level$level")

        FirebaseCrashlytics.getInstance().log("onTrimMemory->level$level")
    }

    /**
     * AppContext的必要初始化
     */
    fun preInit(context: Context) {
        Log.i(TAG, "preInit ::")
        this.appContext = context
        // Must run before any WebView is created, because Android rejects a data directory suffix
        // once the process has used WebView. The returned Result is ignored.
        initWebView(context)
        val curMode = Keys.firstMode
        LogManager.initialize4(context) {
            it.mode = curMode
            it.writeToDb = false
            it.maxDbLineCount = 40_000
        }
        // Storage reads such as StorageManager.defaultStorage below rely on this MMKV setup.
        AppContext.configure(context) {
            it.preferenceMode = PreferenceMode.MMKV
        }

        ConfigManager.reinitialize()

        AppState.isForeground = StorageManager.defaultStorage.getBoolean("key_debug_i18n", false)
        AppState.referrer = "YOUR_APP_KEY"
        // 初始化路由
        Router.initialize(context)

        CoreCommon.init(context)
        // The log listener callbacks do nothing. getAppConfigFun reads the active configuration
        // each time it is called.
        WebViewManager.initialize(context, WebViewManager.WebViewConfig().apply {
            debug = false
            channelid = ChannelManager.getChannel()
            apiKey = "YOUR_APP_KEY"
            codeTag = "sampleapp-6.6.902"
            webViewLogListener = object : WebViewLogListener {
                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                }

                override fun onReceivedFavicon(view: WebView?, url: String?, favicon: Bitmap?) {
                }

                override fun onDismiss() {
                }

                override fun onPageStarted(view: WebView?, url: String?) {
                }

                override fun onUrlLoading(url: String) {
                }
            }
            getAppConfigFun = {
                val configuration = ConfigManager.activeConfigPref.get()
                configuration?.clientLocalHtmlConfig
            }
        })
        // Runs last, so nothing earlier in preInit can resolve Koin dependencies.
        startKoin {
            androidLogger(level = Level.ERROR)
            androidContext(context)
        }
    }

    /**
     * 初始化WebView
     */
    private fun initWebView(context: Context): Result<Unit> = try {
        // Per-process WebView data directories exist only from API 28 (P); older versions skip
        // this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // 检查是否在主进程
            if (AppUtils.isMainProcess(context)) {
                clearWebViewLockFiles(context)
            } else {
                val processNameString = AppUtils.getCurrentProcessName()
                // Only a secondary process whose name differs from the package gets a suffix. For
                // example, a process named "pkg:remote" gets its own WebView directory, so it does
                // not share the main process's lock file.
                if (context.packageName != processNameString) {
                    try {
                        WebView.setDataDirectorySuffix(processNameString)
                    } catch (e: Exception) {
                        LogFacade.errorAndSave(TAG, "setWebViewSuffix :: exp = ${e.message}", true)
                        e.printStackTrace()
                    }
                }
            }
        }


        Result.success(Unit)
    } catch (e: Throwable) {
        // Any throwable from the checks above becomes a failed Result instead of stopping startup.
        Result.failure(e)
    }


    fun start(application: Application) {
        Log.i(TAG, "start ::")
        this.application = application
        this.prepare()
        preInit(application)
        // The order matters: the network setup needs application, and onCreate expects logging,
        // storage and config to be ready.
        onCreate(application)
    }


    private fun logToAppLog(tag: String, msg: String) {
        try {
            val logger = ServiceLocator.getService(Logger::class.java)
            // If no Logger is registered, nothing is logged.
            logger?.i(tag, msg)
        } catch (e: Throwable) {
            // ignore
        }
    }
}
