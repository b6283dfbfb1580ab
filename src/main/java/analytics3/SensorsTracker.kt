/*
 * Adapts the Sensors analytics SDK to the AnalyticsTracker contract. attachContext starts the SDK
 * early in a disabled state. initialize later enables it, or starts it if that failed, and can
 * also start the Focus popup SDK. Tracked events pass through handleEvent. It first records page
 * titles and the previous event in a DataStore, then sends install events to trackInstallation and
 * the rest through fillCommonProperties into track. initialize, handleEvent, releaseResources and
 * applyDataStore return early in non-main processes unless the config allows multi-process.
 */
package analytics3

import android.content.Context
import androidx.fragment.app.Fragment
import app.analytics3.AnalyticsSdk
import app.analytics3.currentSensorsUrl
import app.analytics3.logger
import app.domain.SensorsDomainProvider
import app.event9.InstallEvent
import app.log2.LogFacade
import app.navigation3.DataStore
import app.text.isNullish
import app.util5.AppUtils
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.sensorsdata.analytics.android.sdk.SensorsDataTrackEventCallBack
import com.sensorsdata.analytics.android.sdk.setAddClickPageKey
import com.sensorsdata.sf.core.SFConfigOptions
import com.sensorsdata.sf.core.SensorsFocusAPI
import com.sensorsdata.sf.ui.listener.PopupListener
import com.sensorsdata.sf.ui.view.SensorsFocusActionModel
import options.CompatMode
import org.json.JSONObject
import statistics.BaseEvent

internal class SensorsTracker : AnalyticsTracker {

    /**
     * Set by initialize: STATE_INITIALIZED after a run in either mode, STATE_INITIALIZED_FAILED
     * when the context is null. The early return for a non-main process leaves it unchanged.
     */
    private var initState = STATE_NOT_INITIALIZED

    /**
     * True only after initSensorsSdk found a usable server URL and started the SDK. initialize
     * uses it to choose between starting the SDK and just re-enabling one that was pre-started.
     */
    private var sdkInitialized = false

    private val logTag = SensorsTracker::class.java.simpleName

    /**
     * Holds the current and previous page title and the last pre-event name; prepareEvent writes
     * it and fillCommonProperties reads it to fill the refer properties.
     */
    private var dataStore = DataStore()

    /**
     * Called with the data store after each update made with notify = true.
     */
    private var updateListener: ((dataStore: DataStore) -> Unit)? = null

    private var eventListener: TrackEventListener? = null

    /**
     * Pre-initialization starts the SDK with preInit = true, so it runs but stays disabled until
     * initialize enables it. A missing server URL makes initSensorsSdk return false and leaves
     * sdkInitialized false.
     */
    override fun attachContext(context: Context?) {
        if (context != null) {
            logger.info(logTag, "preInitialize :: ...")
            initSensorsSdk(context, true)
        } else {
            logger.error(logTag, "preInitialize :: context is null")
        }
    }

    override fun initialize(context: Context?): Boolean {
        logger.info(logTag, "initialize()")

        // With multi-process off, secondary processes return false and leave both the SDK and
        // initState untouched.
        if (!AnalyticsSdk.config.isMultiProcess && !AppUtils.isMainProcess(context)) {
            logger.verbose(logTag, "initialize :: multi-process is disabled, skip non-main process")
            return false
        }

        return if (context != null) {

            if (AnalyticsSdk.config.mode == CompatMode.FULL) {
                logger.info(logTag, "initialize :: running in full mode")

                // If attachContext already started the SDK, it only needs enabling. Otherwise it
                // is started now with preInit = false, which enables it before the start call.
                if (!sdkInitialized) {
                    initSensorsSdk(context, false)
                } else {
                    SensorsDataAPI.enableSDK()
                }

                // The Focus popup SDK is started on each full-mode initialize call while the
                // config flag is on.
                if (AnalyticsSdk.config.isSensorsFocusEnabled) {
                    initSensorsFocus(context)
                }

                initState = STATE_INITIALIZED
                true
            } else {
                // Compat mode returns success without enabling the SDK, so an SDK pre-started by
                // attachContext stays disabled.
                logger.info(logTag, "initialize :: running is compat mode, skip sensors init")
                initState = STATE_INITIALIZED
                true
            }


        } else {
            // Only a null context makes initialize record a failed state.
            logger.error(logTag, "initialize :: failed : context is null")
            initState = STATE_INITIALIZED_FAILED
            false
        }
    }

    /**
     * Sets the server URL directly on the shared SDK instance, with no process check and no
     * restart.
     */
    override fun setServerUrl2(url: String) {
        SensorsDataAPI.sharedInstance().serverUrl = url
    }

    /**
     * Registers code_tag, channel and app_hide_name as SDK super properties, which the SDK
     * attaches to later events. Each key is left out when its config value is nullish; for
     * example, a config with only channel set registers just {channel}.
     */
    override fun releaseResources() {

        if (!AnalyticsSdk.config.isMultiProcess && !AppUtils.isMainProcess(AnalyticsSdk.context)) {
            logger.info(logTag, "setGlobalProperties :: multi-process is disabled, skip non-main process")
            return
        }

        JSONObject().apply {

            val tag = AnalyticsSdk.config.codeTag
            if (!tag.isNullish) {
                put("code_tag", tag)
            }

            val channel = AnalyticsSdk.config.channel
            if (!channel.isNullish) {
                put("channel", channel)
            }

            val appName = AnalyticsSdk.config.appHideName
            if (!appName.isNullish) {
                put("app_hide_name", appName)
            }
        }.also { properties ->
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties)
        }
    }



    override fun handleEvent(event: BaseEvent?) {

        if (!AnalyticsSdk.config.isMultiProcess && !AppUtils.isMainProcess(AnalyticsSdk.context)) {
            logger.info(logTag, "track :: multi-process is disabled, skip non-main process")
            return
        }

        // prepareEvent runs before routing, so the data store already reflects this event when
        // fillCommonProperties reads it. A null event skips both steps and is only logged.
        event?.also { e ->
            prepareEvent(e)
        }.also { e ->
            if (e != null) {
                // Install events use the separate installation call and get no title or refer
                // properties.
                if (e is InstallEvent) {
                    trackInstallEvent(e)
                } else {
                    trackCommonEvent(e)
                }
            } else {
                logger.error(logTag, "TRACK_SENSORS :: event is null or not valid, name = ${e?.name}")
            }
        }
    }

    /**
     * Binds later events to memberId through the SDK login. A nullish id makes no call, so the
     * current identity stays as it is.
     */
    override fun login(memberId: String?) {
        if (!memberId.isNullish) {
            SensorsDataAPI.sharedInstance().login(memberId.orEmpty())
            logger.info(logTag, "login :: login success, member id = $memberId")
        } else {
            logger.info(logTag, "login :: login skipped, member id is empty")
        }
    }

    /**
     * init runs against the held DataStore object itself; applyDataStore then reassigns the same
     * object and, with notify, calls updateListener. The mutation has already happened even when
     * applyDataStore returns early for a non-main process.
     */
    override fun updateDataStore(notify: Boolean, init: DataStore.() -> Unit) {
        dataStore.apply(init).also {
            applyDataStore(notify, dataStore)
        }
    }

    /**
     * Goes through handleEvent rather than straight to the SDK, so the click updates the data
     * store and gets title and refer properties like any other event.
     */
    override fun trackAppClick(screenName: String, elementContent: String) {
        BaseEvent("\$AppClick").apply {
            put("\$screen_name", screenName)
            put("\$element_content", elementContent)
        }.also { event ->
            handleEvent(event)
        }
    }

    /**
     * Each event the SDK tracks is logged and forwarded to listener. The listener's Boolean result
     * is ignored and the callback always returns true. Passing null still installs a callback that
     * only logs.
     */
    override fun setTrackEventListener(listener: TrackEventListener?) {
        eventListener = listener
        SensorsDataAPI.sharedInstance().setTrackEventCallBack(object : SensorsDataTrackEventCallBack {
            override fun onTrackEvent(eventName: String?, eventProperties: JSONObject?): Boolean {
                LogFacade.logInfo(logTag, "onTrackEvent: name=$eventName, params=$eventProperties")
                listener?.onTrackEvent(eventName, eventProperties)
                return true
            }

        })
    }

    /**
     * Takes the same path as trackAppClick: an $AppViewScreen event carrying only $screen_name,
     * routed through handleEvent.
     */
    override fun trackScreen(screenName: String) {
        BaseEvent("\$AppViewScreen").apply {
            put("\$screen_name", screenName)
            handleEvent(this)
        }
    }

    /**
     * Hands the fragment straight to the SDK, bypassing handleEvent, the process check and the
     * data store.
     */
    override fun trackFragment(fragment: Fragment) {
        SensorsDataAPI.sharedInstance().trackViewScreen(fragment)
    }

    /**
     * Returns an empty string when the SDK has no distinct id.
     */
    fun getDistinctId2(): String {
        var distinctId = SensorsDataAPI.sharedInstance().distinctId ?: ""
        return distinctId
    }

    /**
     * Starts the Focus popup SDK only when focusServerUrl is not nullish. The listener logs each
     * popup callback and calls dismissPopup on close, on load success or failure, and on clicks
     * with OPEN_LINK, CUSTOMIZE, COPY or CLOSE actions.
     */
    fun initSensorsFocus(context: Context) {
        logger.info(logTag, "initializeSensorsFocus()")

        AnalyticsSdk.config.focusServerUrl.also { url ->
            if (!url.isNullish) {
                logger.info(logTag, "initializeSensorsFocus :: server url = $url")
                SensorsFocusAPI.startWithConfigOptions(
                    context, SFConfigOptions(url).setPopupListener(object : PopupListener {

                        override fun onPopupClick(planId: String?, actionModel: SensorsFocusActionModel?) {
                            logger.info(logTag, "onPopupClick(planId = $planId, actionModel = [name=${actionModel?.name}, value=${actionModel?.extra.toString()}])")
                            // Other action models, including null, are only logged.
                            when (actionModel) {
                                SensorsFocusActionModel.OPEN_LINK, SensorsFocusActionModel.CUSTOMIZE, SensorsFocusActionModel.COPY, SensorsFocusActionModel.CLOSE -> dismissPopup()
                                else -> {}
                            }
                        }

                        override fun onPopupClose(planId: String?) {
                            logger.info(logTag, "onPopupClose(planId = $planId)")
                            dismissPopup()
                        }

                        override fun onPopupLoadFailed(planId: String?, errorCode: Int, errorMessage: String?) {
                            logger.info(logTag, "onPopupLoadFailed(planId = $planId, errorCode = $errorCode, errorMessage = $errorMessage)")
                            dismissPopup()
                        }

                        override fun onPopupLoadSuccess(planId: String?) {
                            logger.info(logTag, "onPopupLoadSuccess(planId = $planId)")
                            dismissPopup()
                        }


                    })
                )
            } else {
                logger.info(logTag, "initializeSensorsFocus :: server url is empty")
            }
        }
    }

    /**
     * Returns false and leaves sdkInitialized false when no server URL is found. Otherwise it
     * builds the options and starts the SDK. It then sets auto tracking, fragment screen tracking,
     * super properties and the login on the shared instance, and returns true.
     */
    fun initSensorsSdk(context: Context, preInit: Boolean): Boolean = kotlin.run {
        val domainProvider = SensorsDomainProvider
        // A current domain from SensorsDomainProvider takes precedence, and the config's Sensors
        // URL is the fallback.
        val url = if (!domainProvider.getCurrentDomain().isNullish) domainProvider.getCurrentDomain() else AnalyticsSdk.config.currentSensorsUrl()

        if (url == null || url.isNullish) {
            logger.error(logTag, "initializeSensorsSdk :: server url is invalid")
            return false
        }

        logger.info(logTag, "initializeSensorsSdk :: CONFIG : server_url = $url")

        val javaScriptBridgeEnabled = AnalyticsSdk.config.isJavaScriptBridgeEnabled
        if (javaScriptBridgeEnabled) {
            logger.info(logTag, "initializeSensorsSdk :: CONFIG : enabled H5")
        }


        val debugEnabled = AnalyticsSdk.config.isLogEnabled
        if (debugEnabled) {
            logger.info(logTag, "initializeSensorsSdk :: CONFIG : enabled log")
        }

        // Heat map is always enabled; the JavaScript bridge and SDK logging follow config flags.
        val options = SAConfigOptions(url).enableJavaScriptBridge(javaScriptBridgeEnabled).enableLog(debugEnabled).enableHeatMap(true)

        if (AnalyticsSdk.config.isCrashTrackEnabled) {
            options.enableTrackAppCrash()
            logger.info(logTag, "initializeSensorsSdk :: CONFIG : enabled crash track")
        }


        if (AnalyticsSdk.config.isPatchVersion) {
            logger.info(logTag, "initializeSensorsSdk :: CONFIG : current version is Patch")
        }

        AnalyticsSdk.config.customAppVersion.takeUnless { it.isNullOrBlank() }?.also { version ->
            logger.info(logTag, "initializeSensorsSdk :: CONFIG : use custom app version = $version")
        }

        // A null addClickPageKey leaves that option unset.
        AnalyticsSdk.config.addClickPageKey?.also { key ->
            options.setAddClickPageKey(key)
        }
        // The enabled state is set before start: pre-initialization starts the SDK disabled, and
        // it stays disabled until initialize calls enableSDK.
        if (preInit) SensorsDataAPI.disableSDK() else SensorsDataAPI.enableSDK()

        SensorsDataAPI.startWithConfigOptions(context, options)

        if (AnalyticsSdk.config.isAutoTrackEnabled) {
            logger.info(logTag, "initializeSensorsSdk :: CONFIG : enabled auto event [APP_CLICK, APP_START, APP_END]")
            // When the config asks for it, enables automatic app start, app end, view-screen and
            // click events.
            ArrayList<SensorsDataAPI.AutoTrackEventType>().apply {
                add(SensorsDataAPI.AutoTrackEventType.APP_START)
                add(SensorsDataAPI.AutoTrackEventType.APP_END)
                add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN)
                add(SensorsDataAPI.AutoTrackEventType.APP_CLICK)
            }.also { events ->
                SensorsDataAPI.sharedInstance().enableAutoTrack(events)
            }
        }

        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen()

        // Registers the super properties at startup so later events carry code_tag, channel and
        // app_hide_name.
        releaseResources()

        // Logs in with the configured member id, if there is one, on each SDK start.
        login(AnalyticsSdk.config.memberId)

        logger.verbose(logTag, "initializeSensorsSdk :: distinctId = ${getDistinctId2()}")
        // Set last, only after the SDK has started.
        sdkInitialized = true
        return true
    }

    private fun dismissPopup() {


    }

    /**
     * Events with a null or blank name are dropped with a warning. Otherwise the common properties
     * are written into event.properties in place before the event is sent.
     */
    fun trackCommonEvent(event: BaseEvent) {
        val eventName = event.name
        if (eventName.isNullOrBlank()) {
            logger.warn(logTag, "trackCommonEvent :: event is empty")
            return
        }

        fillCommonProperties(event)

        if (AnalyticsSdk.config.isDebugLogEnabled) {
            logger.info(logTag, "TRACK_SENSORS :: event = ${event.name}, props = ${event.properties}")
        }
        SensorsDataAPI.sharedInstance().track(eventName, event.properties)
    }

    /**
     * Sends an installation event whose properties are only channel and app_hide_name from config,
     * not the event's own properties. A nullish name is reported through errorAndSave instead.
     */
    fun trackInstallEvent(event: InstallEvent) {

        val eventName = event.name

        if (!eventName.isNullish) {

            JSONObject().apply {
                put("channel", AnalyticsSdk.config.channel)
                put("app_hide_name", AnalyticsSdk.config.appHideName)
            }.also { properties ->

                if (AnalyticsSdk.config.isDebugLogEnabled) {
                    logger.info(logTag, "TRACK_SENSORS :: event = AppInstall(内置事件：App激活), props = $properties")
                }

                SensorsDataAPI.sharedInstance().trackInstallation(eventName, properties)
            }
        } else {
            logger.errorAndSave(logTag, "trackInstallEvent :: event name is null", true)
        }
    }

    /**
     * A pre-event with a non-blank name becomes lastEvent. A non-blank title on an AppPageView or
     * common_popup_expose event that needs a title update shifts the titles: after pages titled A
     * then B, lastTitle = A and currentTitle = B. optString gives a blank value when title is
     * absent, so such events leave the titles alone.
     */
    private fun prepareEvent(event: BaseEvent) {

        updateDataStore {

            val eventName = event.name
            if (event.isPreEvent && eventName != null && !eventName.isBlank()) {
                lastEvent = eventName
            }

            val title = event.properties.optString("title")
            if (title!=null &&!title.isBlank() && event.isNeedUpdateTitle && ( event.name == "AppPageView" ||  event.name == "common_popup_expose"))  {
                lastTitle = currentTitle

                currentTitle = title
            }
        }
    }

    /**
     * Adds title, common_refer_page and common_refer_event only when the event lacks the key and
     * the stored value is not nullish, so values the caller set win. Because prepareEvent has
     * already run, a titled AppPageView that follows page A keeps its own title and gets
     * common_refer_page = A. A pre-event gets its own name as common_refer_event.
     */
    private fun fillCommonProperties(event: BaseEvent) {

        dataStore.currentTitle.also { title ->
            if (!event.properties.has("title") && !title.isNullish) {
                logger.verbose(logTag, "validateEvent :: event = ${event.name} : add title($title)")
                event.put("title", dataStore.currentTitle)
            }
        }

        dataStore.lastTitle.also { title ->
            if (!event.properties.has("common_refer_page") && !title.isNullish) {
                logger.verbose(logTag, "validateEvent :: event = ${event.name} : add refer title($title)")
                event.put("common_refer_page", title)
            }
        }

        dataStore.lastEvent.also { event2 ->
            if (!event.properties.has("common_refer_event") && !event2.isNullish) {
                logger.verbose(logTag, "validateEvent :: event = ${event.name} : add refer event($event2))")
                event.put("common_refer_event", event2)
            }
        }


    }

    /**
     * A non-null dataStore replaces the held one, and null keeps the current one. With notify,
     * updateListener receives the held store.
     */
    fun applyDataStore(notify: Boolean, dataStore: DataStore?) {
        if (!AnalyticsSdk.config.isMultiProcess && !AppUtils.isMainProcess(AnalyticsSdk.context)) {
            logger.info(logTag, "updateDataStore :: multi-process is disabled, skip non-main process")
            return
        }

        if (dataStore != null) {
            this.dataStore = dataStore
        }
        if (notify) {
            updateListener?.invoke(this.dataStore)
        }
    }

    /**
     * Values stored in initState.
     */
    companion object {
        private const val STATE_NOT_INITIALIZED = 0x0
        private const val STATE_INITIALIZED = 0x1
        private const val STATE_INITIALIZED_FAILED = 0x2
    }


}
