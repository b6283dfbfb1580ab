/*
 * Acts as a thread's uncaught-exception handler that wraps a previous handler, logs every uncaught
 * throwable and then classifies it by its parsed stack trace. The checks run in a fixed order: an
 * SVGA TreeMap NullPointerException, a WebView NetworkCallback IllegalArgumentException, coroutine
 * handler frames, and then server-configured rules; the first check that matches decides the
 * outcome. A matched exception is tracked in Analytics and recorded to Crashlytics as a
 * CustomUncaughtException tagged with a path, and it is not passed on unless IS_DEBUG is true.
 * Unmatched exceptions are printed and handed to the previous handler.
 */
package app.exception2

import kotlinx.coroutines.CoroutineExceptionHandler
import analytics.Analytics
import android.util.Log
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.cydanix.app.excepitonhandle.CustomUncaughtException
import com.alrivio.feature.config.bean.NeedInterceptExceptionConfig
import app.common2.AppState
import app.log2.LogFacade
import app.util5.ProcessUtils
import service.ServiceLocator
import log.xlog.Logger

/**
 * defaultHandler may be null; in that case unmatched exceptions are only logged and printed.
 */
class InterceptingUncaughtHandler(
    val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {


    companion object {
        /**
         * As a compile-time false, every IS_DEBUG branch below takes the reporting path instead of
         * forwarding.
         */
        const val IS_DEBUG = false
    }

    /**
     * True when any trace line contains the canonical name of CoroutineExceptionHandler; a null
     * canonical name gives false.
     */
    fun isCoroutineException(stackTrace: List<String>): Boolean {
        val coroutineExceptionHandlerClass =
            CoroutineExceptionHandler::class.java.canonicalName
        return coroutineExceptionHandlerClass?.let { className ->
            stackTrace.any { it.contains(className) }
        } ?: false
    }

    /**
     * 判断是否是 SVGA 动画 TreeMap 相关的异常
     */
    fun isSvgaTreeMapException(stackTrace: List<String>, e: Throwable): Boolean {
        // 必须是 NullPointerException
        if (e !is NullPointerException) return false

        // 检查堆栈中是否包含 TreeMap 相关的调用
        val hasTreeMapOperation = stackTrace.any {
            // The lines come from Log.getStackTraceString, so frames of "Caused by" sections count
            // here as well as the top-level frames.
            it.contains("java.util.TreeMap.rotateRight") ||
                    it.contains("java.util.TreeMap.rotateLeft") ||
                    it.contains("java.util.TreeMap.fixAfterInsertion") ||
                    it.contains("java.util.TreeMap.fixAfterDeletion") ||
                    it.contains("java.util.TreeMap.addEntry") ||
                    it.contains("java.util.TreeMap.deleteEntry")
        }

        // Both conditions must hold: a TreeMap rebalance or insert/delete frame, and an SVGA or
        // bitmap-pool frame somewhere in the same trace.
        if (!hasTreeMapOperation) return false

        // 检查堆栈中是否包含 SVGA 或 Bitmap 池相关的调用
        val hasSvgaOrBitmapPoolCall = stackTrace.any {
            it.contains("LruBitmapPool") ||
                    it.contains("SvgaEngine") ||
                    it.contains("SVGAModule") ||
                    it.contains("com.opensource.svgaplayer")
        }

        return hasSvgaOrBitmapPoolCall
    }

    /**
     * 判断是否是 WebView NetworkCallback 重复注销异常
     */
    fun isWebViewNetworkCallbackException(
        stackTrace: List<String>,
        e: Throwable?
    ): Boolean {
        // 遍历异常链（throwable 和所有 cause）找到任何 IllegalArgumentException 并匹配 message & stack
        var current: Throwable? = e
        // Walks e, e.cause and so on until a null cause ends the loop.
        while (current != null) {
            if (current is IllegalArgumentException) {
                val msg = current.message
                // Only the message of an IllegalArgumentException in the chain is tested; the
                // WebView frames may sit anywhere in the whole flattened trace.
                if (!msg.isNullOrBlank() && msg.contains("NetworkCallback was not registered")) {
                    val hasWebViewInStack = stackTrace.any {
                        it.contains("org.chromium") ||
                                it.contains("AwContents") ||
                                it.contains("chromium-SystemWebView")
                    }
                    if (hasWebViewInStack) return true
                }
            }
            current = current.cause
        }
        return false
    }

    /**
     * Writes the full stack to LogFacade, plus a one-line message to the Logger service when one
     * is registered.
     */
    fun logException(msg: String, e: Throwable?) {
        val stackTraceString = Log.getStackTraceString(e)
        LogFacade.error(
            "UncaughtExp",
            "uncaughtException:IS_DEBUG=$IS_DEBUG: $msg，stackTraceString=$stackTraceString"
        )

        ServiceLocator
            .getService(Logger::class.java)?.e("UncaughtExp", "$msg,e=${e?.message}")
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        logException("thread=$t", e)
        // The trace is rendered once and reused both for parsing and as the "exception" value of
        // each Analytics event.
        val stackTraceString = Log.getStackTraceString(e)

        // 解析堆栈信息
        val localExceptionStackList =
            ExceptionConfigMatcher.parseStackTrace(stackTraceString)

        // 首先检查是否是 SVGA TreeMap 异常
        if (isSvgaTreeMapException(localExceptionStackList, e)) {
            logException("thread=$t,拦截到 SVGA TreeMap 异常", e)
            if (IS_DEBUG) {
                defaultHandler?.uncaughtException(t, e)
            } else {
                Analytics.getInstance().track(
                    "/intercept/exception/svga/treemap",
                    mapOf(
                        "exception" to stackTraceString
                    )
                )
                // The wrapper carries the path tag as its message and keeps e as its cause, so the
                // original stack stays in the report.
                Firebase.crashlytics
                    .recordException(CustomUncaughtException("/intercept/exception/svga/treemap", e))
            }
        } else if (isWebViewNetworkCallbackException(localExceptionStackList, e)) {
            logException("thread=$t,拦截到 WebView NetworkCallback 异常", e)
            if (IS_DEBUG) {
                defaultHandler?.uncaughtException(t, e)
            } else {
                Analytics.getInstance().track(
                    "/intercept/exception/webview/network_callback",
                    mapOf(
                        "exception" to stackTraceString
                    )
                )
                Firebase.crashlytics
                    .recordException(
                        CustomUncaughtException(
                            "/intercept/exception/webview/network_callback",
                            e
                        )
                    )
            }
        } else if (isCoroutineException(localExceptionStackList)) {
            logException("thread=$t,拦截到协程异常", e)
            if (IS_DEBUG) {
                // 直接交给原处理器处理
                defaultHandler?.uncaughtException(t, e)
            } else {
                Analytics.getInstance()
                    .track(
                        "/intercept/exception/coroutine",
                        mapOf(
                            "exception" to stackTraceString
                        )
                    )
                Firebase.crashlytics
                    .recordException(CustomUncaughtException("/intercept/exception/coroutine", e))
            }
        } else {
            // 然后再检查服务器配置
            val serverMatchingConfigItem =
                ExceptionConfigMatcher.findMatchingConfigItem(localExceptionStackList)
            // A null item means that no configured item matched or that the configuration lookup
            // failed.
            if (serverMatchingConfigItem != null) {
                logException("thread=$t,拦截到server配置异常，serverConfigItem=$serverMatchingConfigItem", e)
                if (IS_DEBUG) {
                    // 直接交给原处理器处理
                    defaultHandler?.uncaughtException(t, e)
                } else {
                    Analytics.getInstance()
                        .track(
                            "/intercept/exception/server/config",
                            mapOf(
                                "exception" to stackTraceString
                            )
                        )
                    Firebase.crashlytics
                        .recordException(
                            CustomUncaughtException(
                                "/intercept/exception/server/config;restartWay=${serverMatchingConfigItem.restartWay}",
                                e
                            )
                        )
                    // Restart actions run only when the crashing thread is the main looper's
                    // thread; on any other thread the exception is only reported, and the previous
                    // handler is not called.
                    if (android.os.Looper.getMainLooper().thread == t) {
                        when (serverMatchingConfigItem.restartWay) {
                            NeedInterceptExceptionConfig.RestartWay.mainThread -> {
                                // The mainThread way is the only one that passes this handler on
                                // to ProcessUtils.
                                ProcessUtils.runLooperSafely(this)
                            }

                            NeedInterceptExceptionConfig.RestartWay.killProcess -> {
                                ProcessUtils.killProcess()
                            }

                            // With justCatch the handler simply returns after reporting.
                            NeedInterceptExceptionConfig.RestartWay.justCatch -> {
                                // 仅拦截，不做其他处理
                            }

                            NeedInterceptExceptionConfig.RestartWay.appProcess -> {
                                ProcessUtils.restartApp(AppState.getContext())
                            }

                            // An item without a restart way is handled the same as killProcess.
                            null -> {
                                ProcessUtils.killProcess()
                            }
                        }
                    }
                }
            } else {
                // Unmatched exceptions are logged a second time, printed to stderr and then
                // forwarded; if there is no previous handler, nothing further happens.
                logException("thread=$t,不拦截异常", e)
                e.printStackTrace()
                defaultHandler?.uncaughtException(t, e)
            }
        }
    }
}
