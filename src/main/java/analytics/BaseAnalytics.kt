/*
 * Sends app events to Firebase Analytics and keeps a small navigation record in a DataStore.
 * handleEvent moves each event onto a background thread. There, writeDataStoreEvent first updates
 * the last event and page titles, and validateEvent then fills missing title and refer properties
 * from that record. Finally the event's properties plus commonProperties become string Bundle
 * params for logEvent. commonProperties is filled from AnalyticsSdk.config in releaseResources,
 * which initialize runs, so events sent before that carry none of those keys. setCommonData and
 * logout keep Firebase user properties in step with commonData.
 */
package analytics

import android.content.Context
import analytics5.BundleBuilder
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.analytics3.AnalyticsSdk
import app.analytics3.logger
import app.event9.InstallEvent
import app.navigation3.DataStore
import app.queue.ThreadUtils
import app.text.isNullish
import app.util5.AppUtils
import com.google.firebase.analytics.FirebaseAnalytics
import org.json.JSONObject
import statistics.BaseEvent

open class BaseAnalytics : AnalyticsApi {

    val TAG = javaClass.simpleName

    /**
     * user defined data
     */
    var commonData: MutableMap<String, Any> = mutableMapOf()

    /**
     * Config-derived keys such as code_tag and channel. They are merged over every event's params,
     * and commonData is reset to them.
     */
    private val commonProperties: MutableMap<String, Any> = mutableMapOf()

    var dataStore: DataStore = DataStore()

    /**
     * ms
     */
    private var sessionStartTime: Long = 0

    /**
     * Nullable, and every use goes through ?., so when it is null nothing is sent or set.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = Firebase.analytics

    /**
     * Runs on the background thread of handleEvent, after logEvent.
     */
    private var eventCallback: ((BaseEvent) -> Unit)? = null

    override fun dataStore(): DataStore {
        return dataStore
    }

    override fun updateDataStore(notify: Boolean, init: (DataStore) -> Unit) {
        // This is the same instance, not a copy, so init's changes land even when setDataStore
        // skips the reassignment.
        val tempDataStore = dataStore
        init.invoke(tempDataStore)
        setDataStore(notify, tempDataStore)
    }

    override fun trackAppStart() {
        sessionStartTime = System.currentTimeMillis()
        handleEvent(
            BaseEvent("app_start").put(
                "start_time",
                sessionStartTime
            )
        )
    }

    override fun trackAppEnd() {
        val now = System.currentTimeMillis()
        // Whole seconds by integer division, so 90500 ms gives 90. If trackAppStart has not run,
        // sessionStartTime is 0 and the duration counts from the epoch.
        val duration = (now - sessionStartTime) / 1000
        handleEvent(
            BaseEvent("app_end").put(
                "end_time",
                now
            ).put("duration", duration)
        )
    }

    override fun attachContext(context: Context?) {
        super.attachContext(context)

    }

    override fun initialize(context: Context?): Boolean {
        firebaseAnalytics?.setAnalyticsCollectionEnabled(true)
        // Called here to load config values into commonProperties.
        releaseResources()
        return true
    }

    override fun releaseResources() {
        super.releaseResources()
        val config = AnalyticsSdk.config
        val codeTag = config.codeTag
        // Values rejected by isNullish are skipped, and any earlier entry for that key stays.
        if (!codeTag.isNullish()) {
            commonProperties["code_tag"] = codeTag ?: ""
        }
        val channel = config.channel
        if (!channel.isNullish()) {
            commonProperties["channel"] = channel ?: ""
        }
        val appHideName = config.appHideName
        if (!appHideName.isNullish()) {
            commonProperties["app_hide_name"] = appHideName ?: ""
        }
    }

    override fun handleEvent(event: BaseEvent?) {
        event?.let {
            ThreadUtils.executeAsync {
                // Events without a name are dropped before any DataStore update or logging.
                val eventName = event.name ?: return@executeAsync
                // Runs before validateEvent, so a pre-event's own name is already lastEvent when
                // common_refer_event is filled.
                writeDataStoreEvent(event)
                if (event !is InstallEvent) {
                    validateEvent(event)
                }
                val args: MutableMap<String, Any?> =
                    jsonToMap(event.properties) ?: mutableMapOf()
                // Added after the event's properties, so a commonProperties key overwrites an
                // event property with the same name.
                args.putAll(commonProperties)
                firebaseAnalytics?.let {
                    val config = BundleBuilder()
                    for ((key, value) in args.entries) {
                        // Every value is sent as a string, so null becomes "null".
                        config.putString(key, value.toString())
                    }
                    it.logEvent(eventName, config.bundle)
                }
                eventCallback?.invoke(event)
            }
        }
    }

    override fun login(memberId: String?) {
        val data: MutableMap<String, Any> = mutableMapOf()
        // The id comes from AnalyticsSdk.config and is pushed as a Firebase user property through
        // setCommonData.
        data["memberId"] = AnalyticsSdk.config.memberId ?: ""
        setCommonData(data) {}
    }

    override fun logout() {
        // Blanks each user property named in commonData before the map is reset to
        // commonProperties.
        for ((key) in commonData.entries) {
            firebaseAnalytics?.setUserProperty(key, "")
        }
        commonData.clear()
        commonData.putAll(commonProperties)
    }

    open fun setEventCallback(doAfter: (BaseEvent) -> Unit) {
        eventCallback = doAfter
    }

    private fun jsonToMap(json: JSONObject?): MutableMap<String, Any?>? {
        if (json != null) {
            // Null or empty JSON gives null, and handleEvent then starts from an empty map.
            if (json.length() > 0) {
                val map: MutableMap<String, Any?> = HashMap()
                val keys = json.keys()
                while (keys.hasNext()) {
                    var key = keys.next()
                    // optString turns every value into a string, and missing or null values become
                    // "".
                    val value: Any? = json.optString(key)
                    if (key.startsWith("$")) {
                        // Removes every "$", so "$is_first_time" is sent as "is_first_time".
                        key = key.replace("$", "")
                    }
                    map[key] = value
                }
                return map
            }
        }
        return null
    }

    open fun setCommonData(commonData: Map<String, Any>?, callback: ((String?) -> Unit)?) {
        // The map is replaced, not merged: it becomes commonProperties plus the given entries. A
        // null map leaves just commonProperties.
        this.commonData.clear()
        this.commonData.putAll(commonProperties)
        val map = commonData ?: emptyMap()
        this.commonData.putAll(map)
        map.let { dataItem ->
            for ((key, value) in dataItem.entries) {
                // Only the passed entries become user properties; commonProperties are not sent
                // here.
                firebaseAnalytics?.setUserProperty(key, value.toString())
            }
        }
        ThreadUtils.runOnMainDelayed {
            firebaseAnalytics?.appInstanceId
                ?.addOnCompleteListener { task ->
                    val instanceId = if (task.isSuccessful) task.result else null
                    logger.info(
                        TAG,
                        "firebaseAnalytics?.appInstanceId:: omComplete:: " + instanceId
                    )
                    callback?.invoke(instanceId)
                }
            firebaseAnalytics?.appInstanceId
                ?.addOnFailureListener { e ->
                    logger.info(
                        TAG,
                        "firebaseAnalytics?.appInstanceId:: onFailure::$e"
                    )
                }
            firebaseAnalytics?.appInstanceId
                ?.addOnSuccessListener { result ->
                    logger.info(
                        TAG,
                        "firebaseAnalytics?.appInstanceId:: onSuccess::$result"
                    )
                }
        }
    }

    open fun setDataStore(notify: Boolean, dataStore: DataStore?) {
        // A non-main process keeps its old dataStore unless multi-process is enabled in config.
        if (!AnalyticsSdk.config.isMultiProcessEnabled && !AppUtils.isMainProcess(AnalyticsSdk.context)) {
            logger.info(
                TAG,
                "updateDataStore :: multi-process is disabled, skip non-main process"
            )
            return
        }
        if (dataStore != null) {
            this.dataStore = dataStore
        }
    }

    /**
     * 处理 DataStore 事件
     *
     * @param event 当前事件
     */
    private fun writeDataStoreEvent(event: BaseEvent) {
        updateDataStore { ds ->
            val eventName = event.name
            val isPreEvent = event.isPreEvent
            // update current event
            if (isPreEvent && eventName != null && !eventName.isBlank()) {
                // Only pre-events with a non-blank name become lastEvent.
                ds.lastEvent = eventName
            }
            // update last title & current title
            val title: String? =
                event.properties.optString("title")
            if (title != null && !title.isBlank()
                && event.isNeedUpdateTitle
            ) {
                // Only these two events shift titles. With currentTitle "Home" and an AppPageView
                // titled "Gift", lastTitle becomes "Home" and currentTitle becomes "Gift".
                if (event.name == "AppPageView" ||
                    event.name == "common_popup_expose"
                ) {
                    ds.lastTitle = ds.currentTitle
                    ds.currentTitle = title
                }
            }
        }
    }

    /**
     * 事件属性 content 补充
     *
     * @param event 当前事件
     */
    private fun validateEvent(event: BaseEvent) {
        val dataStore = dataStore
        // Each filler writes into the event itself and only when the key is missing, so values the
        // caller set are kept.
        if (!event.properties.has("\$is_first_time")) {
            logger.verbose(TAG, "validateEvent :: event = " + event.name + " : is_first_time(true)")
            event.put("\$is_first_time", true)
        }
        val currentTitle: String? = dataStore.currentTitle
        if (!event.properties.has("title") && !currentTitle.isNullish()) {
            logger.verbose(
                TAG,
                "validateEvent :: event = " + event.name + " : add title(" + currentTitle + ")"
            )
            event.put("title", dataStore.currentTitle)
        }
        val lastTitle: String? = dataStore.lastTitle
        if (!event.properties.has("common_refer_page") && !lastTitle.isNullish()) {
            logger.verbose(
                TAG,
                "validateEvent :: event = " + event.name + " : add refer title(" + lastTitle + ")"
            )
            event.put("common_refer_page", lastTitle)
        }
        val lastEvent: String? = dataStore.lastEvent
        if (!event.properties.has("common_refer_event") && !lastEvent.isNullish()) {
            logger.verbose(
                TAG,
                "validateEvent :: event = " + event.name + " : add refer event(" + lastEvent + "))"
            )
            event.put("common_refer_event", lastEvent)
        }
    }
}
