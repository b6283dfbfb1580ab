/*
 * Reports a mining info request failure to analytics and the logger on an IO coroutine, so the
 * caller returns at once.
 */
package app.utils.sound

import analytics.Analytics
import com.alrivio.core.common.kotlin_ext.launchSafe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import log.xlog.Logger
import service.ServiceLocator

/**
 * 挖矿信息请求失败时的埋点上报与日志记录。
 */
object MiningApmUtils {
    fun reportRequestFailure(exception: Exception) {
        GlobalScope.launchSafe(context = Dispatchers.IO) {
            // A null exception message is written as the text null.
            Analytics.instance().track(
                "mining/request/mining/info",
                mapOf("exception" to "${exception.message}")
            )
            // Logging is skipped when no Logger service is registered.
            ServiceLocator.getService(Logger::class.java)?.e("MiningApmUtils", "requestMiningInfo failed: ${exception.message}")
        }
    }
}
