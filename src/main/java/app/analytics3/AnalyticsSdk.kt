package app.analytics3

import analytics.AnalyticsApi
import analytics.BaseAnalytics
import analytics3.SensorsTracker
import android.content.Context
import app.log2.LogFacade
import app.log2.Logger
import app.permission.PermissionServiceImpl
import app.recommend.RecommendContextProviderImpl
import app.tracking.EventTracker
import app.channel.ChannelReader
import app.common2.ChannelManager
import module.lifecycle.ModuleLifecycle
import options.CompatMode
import options.EncryptionType
import java.lang.ref.WeakReference
import java.util.UUID

object AnalyticsSdk {
    private val TAG = AnalyticsSdk::class.java.simpleName

    val logger: Logger = LogFacade.createLogger("base-analysis")

    /**
     * Held weakly; this.context returns null once the context is collected.
     */
    private var contextRef: WeakReference<Context>? = null

    /**
     * One id per process, created on first read.
     */
    private val processSessionId by lazy { UUID.randomUUID().toString() }
    var channelName: String? = null
        private set
    /**
     * Taken when this object first loads, not when initialize2 runs.
     */
    val startTime = System.currentTimeMillis()

    private val filteredEvents = listOf(
        "android_download_gift_result",
        "firebase_error_track"
    )

    /**
     * Order sets initialize/attach order and which plugin findPlugin returns when several match.
     */
    private val plugins: Array<ModuleLifecycle> = arrayOf(
        SensorsTracker(),
        BaseAnalytics().apply {
            setEventCallback { jsonObject ->
                EventTracker.postTrackEvent(jsonObject, filteredEvents)
            }
        },
        RecommendContextProviderImpl(),
        PermissionServiceImpl(),
    )

    var config = AnalyticsConfig()
        private set
    var userExtras: MutableMap<String, Any?> = mutableMapOf()
        private set

    /**
     * 查找特定类型的插件
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : ModuleLifecycle> findPlugin(service: Class<T>): T? {
        // The cast follows the isAssignableFrom check; null when no plugin matches.
        return plugins.firstOrNull { service.isAssignableFrom(it.javaClass) } as? T
    }

    /** findPlugin, under the names other callers use. */
    @JvmStatic
    fun <T : ModuleLifecycle> getService(service: Class<T>): T? = findPlugin(service)

    @JvmStatic
    fun <T : ModuleLifecycle> getPlugin(service: Class<T>): T? = findPlugin(service)

    @JvmStatic
    fun <T : ModuleLifecycle> getByClass(service: Class<T>): T? = findPlugin(service)

    @JvmStatic
    fun <T : ModuleLifecycle> findService(service: Class<T>): T? = findPlugin(service)

    fun applyConfig(value: AnalyticsConfig) {
        config = value
        // Each apply releases every plugin's resources, then logs AnalyticsApi plugins in with
        // memberId, which may be null.
        plugins.forEach {
            it.releaseResources()
            if (it is AnalyticsApi) {
                it.login(config.memberId)
            }
        }
    }

    @JvmStatic
    fun configure(init: AnalyticsConfig.() -> Unit) {
        // Mutates the current config in place; plugins are not told until applyConfig runs.
        config.init()
    }

    fun configureAndAttach(context: Context?, init: AnalyticsConfig.() -> Unit) {
        config.init()
        // Passes the just-edited object, so plugins release and log in again.
        attachContext(context, config)
    }

    fun putUserExtras(userMap: Map<String, Any?>) {
        userMap.forEach {
            // Merges: existing keys are overwritten, null values are stored, other keys stay.
            userExtras[it.key] = it.value
        }
    }

    @JvmStatic
    fun initialize2(context: Context?, config: AnalyticsConfig?) {
        logger.i(TAG, "initialize()")
        // Set before plugins initialize, since they receive this.context.
        contextRef = WeakReference(context)
        // A null config is only logged; initialization goes on and the earlier config stays.
        setConfig2(config)
        // 初始化所有协议
        plugins.forEach {
            it.initialize(this.context)
        }
        // Prefers ChannelManager's channel; if blank, falls back to the manifest channel of
        // context, and a blank or missing one becomes an empty string.
        // result becomes an empty string.
        channelName = ChannelManager.getChannel().let {
            if (it.isBlank()) {
                ChannelReader.readChannel(context).orEmpty().let { channel ->
                    if (channel.isBlank()) "" else channel
                }
            } else {
                it
            }
        }
    }

    @JvmStatic
    fun attachContext(context: Context?, config: AnalyticsConfig?) {
        // Calls attachContext, not initialize, on plugins; channelName is left unchanged.
        contextRef = WeakReference(context)
        setConfig2(config)
        plugins.forEach {
            it.attachContext(this.context)
        }
    }

    val context: Context?
        get() = contextRef?.get()

    @JvmStatic
    fun setConfig2(config: AnalyticsConfig?) {
        if (config != null) {
            logger.i(TAG, "setConfig()")
            applyConfig(config)
        } else {
            logger.e(TAG, "setConfig :: config is null")
        }
    }

    fun getSessionId(): String {
        return processSessionId
    }

    fun clearUserExtras() {
        userExtras.clear()
    }


    /**
     * @param debug debug 模式 用于检测
     * @param sensorsProdUrl 神策大数据正式服 Url
     * @param sensorsTestUrl 神策大数据测试服 Url
     * @param sensorsSfProdUrl 神策流失率服务 Url
     * @param enableH5 是否开启 H5 与 Native 打通，fasle 关闭打通
     * @param enableAutoTrack 启用 APP 内嵌环形图 ture 开启，默认关闭
     * @param enableCrashTrack 启用 APP 崩溃日志收集 debug 环境 true 开启，默认关闭
     * @param enableEventLog 启用 APP 事件日志 debug 环境 true 开启，默认关闭
     * @param enableFocus 启用全埋点 WebView 扫描能力，默认关闭
     * @param sensorsSdkMode 神策 sdk 模式
     * @param appVersion app的版本号
     * @param isPatch 是否热更新 true 是 false 否，默认 false
     * @param userType 用户类型
     */
    class AnalyticsConfig(
        var debug: Boolean = false,
        var sensorsProdUrl: String? = null,
        var sensorsTestUrl: String? = null,
        var sensorsSfProdUrl: String? = null,
        var enableH5: Boolean = true,
        var enableAutoTrack: Boolean = false,
        var enableCrashTrack: Boolean = false,
        var enableEventLog: Boolean = false,
        var enableFocus: Boolean = false,
        var sensorsMultiProcess: Boolean = false,
        var sensorsSdkMode: CompatMode = CompatMode.COMPAT,
        var appVersion: String? = null,
        var isPatch: Boolean = false,
        var userType: Int = 0,
        var memberId: String? = null,
        var channelid: String? = null,
        var appHideName: String? = null,
        var codeTag: String? = null,
        var appClickKeyPrefix: String? = null,
        var umengKey: String? = null,
        var recommendApiUrl: String? = "https://logs.example",
        var recommendEncryptMode: EncryptionType = EncryptionType.AES,
        var recommendApp: Int = 0,
        var recommendDeviceType: String = "Android",
        var dataApiUrl: String = "https://data.example",
        var onGetConfigBuryingPointUploadFilter: (() -> Set<String>)? = null
    ) {
        // The names the trackers read these settings under.
        val isMultiProcess: Boolean get() = sensorsMultiProcess
        val isMultiProcessEnabled: Boolean get() = sensorsMultiProcess
        val mode: CompatMode get() = sensorsSdkMode
        val channel: String? get() = channelid
        val channelName: String get() = dataApiUrl
        val focusServerUrl: String? get() = sensorsSfProdUrl
        val isSensorsFocusEnabled: Boolean get() = enableFocus
        val isJavaScriptBridgeEnabled: Boolean get() = enableH5
        val isLogEnabled: Boolean get() = debug
        val isDebugLogEnabled: Boolean get() = enableEventLog
        val isCrashTrackEnabled: Boolean get() = enableCrashTrack
        val isPatchVersion: Boolean get() = isPatch
        val customAppVersion: String? get() = appVersion
        val addClickPageKey: String? get() = appClickKeyPrefix
        val isAutoTrackEnabled: Boolean get() = enableAutoTrack
        val allowedEvents: (() -> Set<String>)? get() = onGetConfigBuryingPointUploadFilter

        /** The sensors server of this build: the test one in debug, else the production one. */
        fun currentSensorsUrl(): String? = if (debug) sensorsTestUrl else sensorsProdUrl

        fun serverUrl(): String? = recommendApiUrl

        fun encryptType(): EncryptionType = recommendEncryptMode

        fun isTestMode(): Boolean = debug
    }

}
