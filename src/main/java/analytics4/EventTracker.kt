/*
 * Builds JSON analytics payloads and decides per event whether to send them. getInstance creates
 * one shared tracker holding the application context and a device id, and construction hands that
 * id to SamplingRules as its default sample key. buildEventPayload first asks
 * SamplingRules.shouldReport, then merges the event name, basic fields, timing, identity fields
 * from extraParams, cached device fields and custom data into one JSON string. It returns null
 * when the event is sampled out or building the JSON throws.
 */
package analytics4

import android.content.Context
import android.os.Build
import android.os.SystemClock
import app.util7.DeviceInfo
import com.alrivio.base.common.utils.NetworkUtil
import org.json.JSONException
import org.json.JSONObject

class EventTracker(context: Context) {
    /**
     * Stored as the application context because the tracker lives in a static singleton and would
     * otherwise keep an Activity alive.
     */
    private val context: Context = context.getApplicationContext()
    private val sdkType = "playlink_android_web"
    private var userId = ""
    private val userIdKey = "user_id"
    private val memberIdKey = "member_id"
    private val uidKey = "uid"
    /**
     * Read on every payload build; only the user_id, member_id and uid entries are used, each
     * copied as text under a key such as __user_id__ when non-null.
     */
    var extraParams: Map<String?, Any?>? = null
    private var deviceInfo: JSONObject? = null

    /**
     * Returns base unchanged for a null or empty map; otherwise joins entries as key=value with &
     * in HashMap order, without URL encoding, and appends userId last, e.g. click with {a=1} gives
     * click?a=1&userId= followed by the stored userId.
     */
    private fun buildUrl(base: String, params: HashMap<String, String>?): String {
        var url = base
        if (params == null || params.isEmpty()) {
            return url
        }
        val sb = StringBuilder()
        sb.append(url).append("?")
        var idx = 0
        for (entry in params.entries) {
            if (idx > 0) {
                sb.append("&")
            }
            sb.append(entry.key + "=" + entry.value)
            idx++
        }
        url = sb.append("&").append("userId=" + this.userId).toString()
        return url
    }

    fun buildEventPayload(
        event: String,
        basicsData: HashMap<String, String>?,
        customData: HashMap<String, String>?
    ): String? {
        val eventName = buildUrl(event, basicsData)
        // Sampling sees only the raw event name, so the query string built above does not affect
        // whether the event is kept.
        if (!SamplingRules.shouldReport(event)) return null
        var result: String? = null
        try {
            val result1 = JSONObject()
            result1.put("event", eventName)
            result1.put("uuid", this.uuid)
            result1.put("sdk_type", this.sdkType)
            result1.put("sdk_version_name", "1.3.5.8")
            if (basicsData != null) {
                for (entry in basicsData.entries) {
                    result1.put(entry.key, entry.value)
                }
            }
            result1.put("__country__", DeviceInfo.getCountryCode(this.context))
            result1.put("__source__", "Android")
            result1.put("__pid__", DeviceInfo.getPid())
            result1.put("__time__", System.currentTimeMillis())
            result1.put("__clock__", SystemClock.elapsedRealtime())
            val userIdValue = extraParams?.get(userIdKey)?.toString()
            if (userIdValue != null) {
                result1.put("__" + userIdKey + "__", userIdValue)
            }
            val memberIdValue = extraParams?.get(memberIdKey)?.toString()
            if (memberIdValue != null) {
                result1.put("__" + memberIdKey + "__", memberIdValue)
            }
            val uidValue = extraParams?.get(uidKey)?.toString()
            if (uidValue != null) {
                result1.put("__" + uidKey + "__", uidValue)
            }

            val device = getDeviceInfo()
            val iterator: MutableIterator<*> = device.keys()
            while (iterator.hasNext()) {
                val key = iterator.next() as String?
                result1.put("__tag__:" + key, device.getString(key))
            }

            // Custom data is nested as a JSON string, not an object, and is "{}" when the map is
            // null or empty.
            var customDataStr = "{}"
            if (customData != null && !customData.isEmpty()) {
                val customJson = JSONObject()
                for (entry in customData.entries) {
                    customJson.put(entry.key, entry.value)
                }
                customDataStr = customJson.toString()
            }
            result1.put("__tag__:custom_data", customDataStr)
            result = result1.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return result
    }

    private val uuid: String

    /**
     * Runs after the properties above are set; uuid must be assigned before it becomes the default
     * sample key, and each new tracker overwrites that key in the shared SamplingRules object.
     */
    init {
        SamplingRules.getSampledEvents()
        uuid = DeviceInfo.getOrCreateDeviceId(this.context)
        SamplingRules.setDefaultSampleKey(uuid)
    }

    /**
     * Built once and reused; if a put throws, the partial object is returned but not cached, so
     * the next call tries again.
     */
    private fun getDeviceInfo(): JSONObject {
        if (this.deviceInfo != null) {
            return this.deviceInfo!!
        }
        val result = JSONObject()
        try {
            result.put("brand", Build.BRAND)
            result.put("os_version", Build.VERSION.RELEASE)
            result.put("model", Build.MODEL)
            result.put("package_name", context.getPackageName())
            result.put("sdk_version", Build.VERSION.SDK_INT)
            result.put("manufacturer", Build.MANUFACTURER)
            result.put("network_type", NetworkUtil.getNetworkTypeName(context))
            result.put("app_version", DeviceInfo.getAppVersion(context))
            this.deviceInfo = result
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return result
    }

    private object SamplingRules {
        private val sampledEvents = LinkedHashSet<String?>()
        private var overrideSampleKey: String = ""
        private var defaultSampleKey: String = ""
        /**
         * Events absent from sampledEvents are always reported; listed ones use the override key
         * if non-empty, else the default key, and only with neither fall back to a random 10% draw
         * that differs per call.
         */
        fun shouldReport(eventType: String): Boolean {
            if (!getSampledEvents().contains(eventType)) return true
            val sampleKey = if (overrideSampleKey.length > 0) overrideSampleKey else defaultSampleKey
            if (sampleKey.length > 0) return isSampleHit(sampleKey, eventType)
            return Math.random().toFloat() < 0.1f
        }

        fun setDefaultSampleKey(id: String) {
            this.defaultSampleKey = id
        }

        // Stable 10% sample derived from the key and the event name
        fun isSampleHit(sampleKey: String, eventName: String?): Boolean {
            // Masking with Int.MAX_VALUE clears the sign bit so the remainder lies in 0..99;
            // remainders 0 to 9 hit, 10 and above miss.
            val rand = (sampleKey + ":" + eventName).hashCode() and Int.MAX_VALUE
            return (rand % 100).toFloat() < 100.0f * 0.1f
        }

        fun getSampledEvents() = sampledEvents
    }

    companion object {
        @Volatile
        private var instance: EventTracker? = null

        /**
         * Double-checked locking on the volatile field creates a single tracker; the context from
         * the first call is the one kept.
         */
        fun getInstance(context: Context): EventTracker {
            if (instance == null) {
                synchronized(this) { if (instance == null) instance = EventTracker(context) }
            }
            return instance!!
        }
    }
}
