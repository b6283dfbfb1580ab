/*
 * Filters analytics events and uploads each surviving one as a JSON document. postTrackEvent drops
 * an event whose name is flagged by isNullish, appears in the caller's block list or fails
 * isEventAllowed. It then builds the payload from the event's properties, the AnalyticsSdk config
 * and session, and device details. The payload is wrapped in a multipart part named "content" and
 * posted through TrackingApi. The response and any failure are only logged; nothing is returned or
 * retried.
 */
package app.tracking

import app.analytics3.AnalyticsSdk
import app.client.NetworkManager
import app.netutil.AppLanguage
import app.text.isNullish
import com.alrivio.base.common.utils.DeviceUtil
import net.melsatia.enqueue
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import statistics.BaseEvent

/**
 * Sends app analytics events to the tracking endpoint.
 */
internal object EventTracker {
    private val TAG = EventTracker::class.java.simpleName

    /**
     * This is the default allow-list, used only when the configured allowedEvents supplier is
     * missing or yields a null or empty list.
     */
    private val reportableEvents = setOf(
        "app_start",
        "app_end",
        "app_click",
        "push_action",
        "game_status",
        "alrivio_page_expose",
        "alrivio_popup_expose",
        "alrivio_popup_click",
        "alrivio_mutual_click",
        "lightland_page_expose",
        "\$AppViewScreen",
    )

    internal fun isEventAllowed(name: String?): Boolean {
        if (name == null) return false
        // A non-empty configured list replaces the defaults rather than adding to them: with
        // ["app_start"] configured, "app_click" is rejected. A null name is never allowed.
        val list = AnalyticsSdk.config.allowedEvents?.invoke()
        return if (list.isNullOrEmpty()) reportableEvents.contains(name) else list.contains(name)
    }

    internal fun postTrackEvent(event: BaseEvent?, blockList: List<String>) {
        if (event?.name != null && event.name.isNullish) {
            return
        }
        if (blockList.contains(event?.name)) {
            return
        }
        // A null event has a null name, so it is rejected here.
        if (!isEventAllowed(event?.name)) {
            return
        }
        if (event != null) {
            val eventJson = JSONObject().apply {
                put("event_name", event.name)

                put("event_params", JSONObject().apply {
                    // Empty property objects are skipped, which leaves event_params as {}.
                    event.properties?.takeIf { it.length() > 0 }?.let { properties ->
                        properties.keys().forEach { key ->
                            val newKey = if (key.startsWith("$")) key.replace("$", "") else key
                            // Every "$" in a key is removed, not just the leading one, so
                            // "$screen_$id" becomes "screen_id". A later key that maps to the same
                            // name overwrites the earlier value.
                            put(newKey, properties.opt(key))
                        }
                    }
                })

                // user_properties
                put("user_properties", JSONObject().apply {
                    val cfg = AnalyticsSdk.config
                    put("channel", cfg.channel)
                    put("app_hide_name", cfg.appHideName)
                    put("code_tag", cfg.codeTag)
                    put("os_code", "Android")
                    put("session_id", AnalyticsSdk.getSessionId())
                    // Extras are written after the fixed fields, so an extra that shares a fixed
                    // key such as "channel" replaces it.
                    for ((key, value) in AnalyticsSdk.userExtras) {
                        put(key, value)
                    }
                })

                // device
                put("device", JSONObject().apply {
                    put("unique_device_id", AnalyticsSdk.channelName ?: "")
                    put("mobile_brand_name", DeviceUtil.getBrand())
                    put("mobile_model_name", DeviceUtil.getModel())
                    put("operating_system", DeviceUtil.getOsVersion())
                    put("operating_system_version", DeviceUtil.getOsVersion())
                    put("language", AppLanguage.getLanguageCode())
                })

                put("user_first_touch_timestamp", AnalyticsSdk.startTime)
                // Upload time in epoch milliseconds, taken when the payload is built; it sits next
                // to the first-touch time from AnalyticsSdk.startTime.
                put("upload_sensor_timestamp", System.currentTimeMillis())
            }

            AnalyticsSdk.logger.info(TAG, "postTrackEvent: $eventJson")
            // A single form-data part named "content", with no file name, carries the JSON text as
            // application/json in UTF-8.
            val multipartBody = MultipartBody.Part.createFormData(
                "content", null,
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), eventJson.toString())
            )

            // A service of the FULL_SLOW client type is requested on every call before the upload
            // is queued.
            NetworkManager.createDefaultService(
                NetworkManager.ClientType.FULL_SLOW,
                TrackingApi::class.java
            )
                .uploadBuryingPoint(multipartBody)
                .enqueue {
                    // Only the status code and body text are logged; a non-success code takes no
                    // other path.
                    onResponse = { _, response ->
                        val code = response.code()
                        val value = response.body()?.string()
                        AnalyticsSdk.logger.info(TAG, "postTrackEvent response code: $code value: $value")
                    }
                    onFailure = { _, t ->
                        AnalyticsSdk.logger.logError(TAG, t, "postTrackEvent failed")
                    }
                }
        }
    }

}
