package analytics

import android.content.Context
import app.callback2.ResultCallback
import app.callback2.SlsUploader
import com.alrivio.apm.core.config.ApmConfig
import com.alrivio.apm.core.config.CollectConfig
import com.alrivio.apm.core.tools.base.interfaces.IDataDispatcher
import com.alrivio.apm.core.tools.base.utils.PreferenceUtils
import com.alrivio.apm.core.tools.dispatcher.DefaultDataDispatcher
import com.alrivio.apm.core.tools.dispatcher.uploader.IUploader
import com.alrivio.apm.core.tools.monitor.jobs.battery.BatteryMonitor
import com.alrivio.apm.core.tools.monitor.jobs.block.AnrMonitor
import com.alrivio.apm.core.tools.monitor.jobs.block.BlockMonitor
import java.util.concurrent.ConcurrentHashMap

/**
 * Entry of the in-house APM and event reporting: holds the APM config and the application
 * context, owns the log uploader, and sends custom events ("/path/of/event" with string
 * properties) through it. getInstance(), getTracker(), instance, tracker, reporter and apm() all name
 * this one object.
 */
object Analytics {
    private const val EVENT_LOG_STORE = "apm-android"
    private const val KEY_LAUNCHED = "apm_launched"

    private var appContext: Context? = null
    private var firstLaunch = false
    private var monitorsStarted = false
    private var configured = false

    var config: ApmConfig = ApmConfig()
        private set

    val apmConfig: ApmConfig
        get() = config

    val collect: CollectConfig
        get() = config.collect

    var uploader: IUploader? = null
        private set

    /** Properties added to every custom event's collected data (setCustomProperty). */
    val customData: MutableMap<String, Any?> = ConcurrentHashMap()

    /** The fields of the config that go with every upload. */
    val commonData: Map<String, String>
        get() = mapOf(
            "channel" to config.channel,
            "code_tag" to config.codeTag,
            "member_id" to config.userId,
            "abi" to config.abi,
            "umid" to config.umid,
            "app_type" to config.appType,
            "country_code" to config.countryCode
        )

    val context: Context?
        @JvmName("contextValue") get() = appContext

    val instance: Analytics
        @JvmName("instanceValue") get() = this

    val tracker: Analytics
        @JvmName("trackerValue") get() = this

    val reporter: Analytics
        get() = this

    @JvmStatic
    fun getInstance(): Analytics = this

    @JvmStatic
    fun getTracker(): Analytics = this

    /** The same object in the call forms a few callers use: Analytics.tracker(), Analytics.instance(). */
    @JvmStatic
    fun tracker(): Analytics = this

    @JvmStatic
    fun instance(): Analytics = this

    fun apm(): Analytics = this

    @JvmStatic
    fun getContext(): Context? = appContext

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
        firstLaunch = PreferenceUtils.getString(KEY_LAUNCHED).isNullOrEmpty()
        if (firstLaunch) {
            PreferenceUtils.putString(KEY_LAUNCHED, "1")
        }
        if (uploader == null) {
            uploader = SlsUploader()
        }
        if (configured) configure {}
    }

    /**
     * Applies init to the config; the uploader is (re)initialized with it once a context is known,
     * and the performance monitors start, once per process (each start makes another thread, timer
     * or looper printer).
     */
    @JvmStatic
    fun configure(init: ApmConfig.() -> Unit) {
        config.init()
        configured = true
        val ctx = appContext ?: return
        uploader?.initialize(ctx)
        if (monitorsStarted) return
        monitorsStarted = true
        listOf(AnrMonitor(), BlockMonitor(), BatteryMonitor()).forEach { it.start() }
    }

    @JvmStatic
    fun isFirstLaunch(): Boolean = firstLaunch

    @JvmStatic
    fun setCustomProperty(key: String, value: Any?) {
        customData[key] = value
    }

    object contextProvider {
        val context: Context?
            @JvmName("contextValue") get() = appContext

        fun getContext(): Context? = appContext
    }

    object manager {
        private val dispatcher: IDataDispatcher by lazy { DefaultDataDispatcher() }

        fun dispatcher(): IDataDispatcher = dispatcher
    }

    fun track(event: String, params: Map<String, Any?>?) {
        val properties = HashMap<String, String>()
        params?.forEach { (key, value) -> properties[key] = value?.toString() ?: "" }
        properties["event"] = event
        uploader?.uploadDataAsync(null, EVENT_LOG_STORE, properties, commonData)
    }

    fun track(event: String, vararg params: Pair<String, Any?>) = track(event, params.toMap())

    fun track(event: String, init: MutableMap<String, Any?>.() -> Unit) = track(event, HashMap<String, Any?>().apply(init))

    fun trackMap(event: String, params: Map<String, Any?>?) = track(event, params)

    fun report(event: String, params: Map<String, Any?>?) = track(event, params)

    fun report(event: String, vararg params: Pair<String, Any?>) = track(event, params.toMap())

    fun uploadData(
        project: String?,
        logStore: String,
        properties: Map<String, String>,
        commonData: Map<String, String>,
        callback: ((Boolean) -> Unit)? = null
    ) {
        val target = uploader
        if (target == null) {
            callback?.invoke(false)
            return
        }
        target.uploadData(project, logStore, properties, commonData, callback?.let {
            object : ResultCallback {
                override fun onResult(success: Boolean) = it(success)
            }
        })
    }
}
