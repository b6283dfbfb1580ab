/*
 * Holds module-wide shared state: a weak context set by init, a logger, the event switch, and an
 * IO coroutine scope whose uncaught failures are only logged to Crashlytics.
 */
package core.common

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import app.common2.AppState
import app.log2.createLogger
import app.storage.mmkv.StorageManager
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import java.lang.ref.WeakReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** event core 通用模块初始化 */
@SuppressLint("StaticFieldLeak")
object CoreCommon {

    /**
     * Null until init runs, and get() can return null once the context is collected.
     */
    var contextRef: WeakReference<Context>? = null
        private set
    val logger = createLogger("core-common")

    var isEventSwitchEnabled = false // 接收 event 通道开关

    private val exceptionHandler = AppScopeExceptionHandler(CoroutineExceptionHandler)
    /**
     * SupervisorJob keeps one failed child from cancelling its siblings or the scope itself.
     */
    val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO + exceptionHandler)

    @JvmStatic
    fun init(application: Context?) {
        this.contextRef = WeakReference(application)
        if (!AppState.isFirstLaunch) {
            // On first launch nothing is read, so the flag keeps its false default.
            this.isEventSwitchEnabled = StorageManager.getFallbackStorage().getBoolean("hifami_event_switch", false)
        }
    }

    /**
     * Registers under CoroutineExceptionHandler.Key, the key coroutines look up for uncaught
     * exceptions.
     */
    private class AppScopeExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // 协程异常, 仅日志
            Firebase.crashlytics.log("AppScopeException:" + Log.getStackTraceString(exception))
        }
    }
}
