/*
 * Sends high-risk environment events to the analytics tracker. reportHighRisk sends at most one
 * event per device id and type for the life of the process; it keeps the keys already sent in an
 * in-memory map and reports from a background coroutine. The other two methods report straight
 * away on every call. Null strings are sent as empty strings.
 */
package device.detection

import app.network.NetworkManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import analytics.Analytics

/**
 * Reports high-risk device environment events to the analytics pipeline.
 */
internal object DeviceEnvironmentReporter {

    /**
     * Holds the keys already reported, in the form "deviceId-type". It is guarded by synchronized
     * and is never cleared, so a restart of the process allows each report again.
     */
    private val reportedKeys = LinkedHashMap<String, Boolean>()

    /**
     * Report a high-risk environment detection instantly.
     */
    fun reportHighRiskDetector(deviceEnv: String?) {
        Analytics.getTracker().report("/high/risk/detector", mapOf("deviceEnv" to (deviceEnv ?: "")))
    }

    /**
     * Report a high-risk environment event once per device+type combination.
     */
    @OptIn(DelicateCoroutinesApi::class)
    fun reportHighRisk(type: String) {
        GlobalScope.launch(
            CoroutineExceptionHandler { _, error ->
                error.printStackTrace()
            }
        ) {
            // A null provider or a null id gives a key such as "null-root". All reports with an
            // unknown id then share that key.
            val deviceId = NetworkManager.config.deviceIdProvider?.invoke()
            synchronized(reportedKeys) {
                if (reportedKeys["$deviceId-$type"] == true) return@launch

                // The key is marked inside the lock, before the report is sent. Two concurrent
                // calls with the same key therefore send only one event, and a failed send is not
                // retried.
                reportedKeys["$deviceId-$type"] = true
            }
            Analytics.getTracker().report("/high/risk", mapOf(
                "type" to type,
                "deviceEnv" to (DeviceEnvironmentDetector.getDeviceEnvString(true) ?: "")
            ))
        }
    }

    /**
     * Report an unusual ROM type event.
     */
    fun reportUnusualRom(brand: String?, manufacturer: String?) {
        Analytics.getTracker().report("/high/risk/unusual/rom", mapOf(
            "brand" to (brand ?: ""),
            "manufacturer" to (manufacturer ?: "")
        ))
    }
}
