package app.common2

import android.app.Activity
import android.app.Service
import android.content.Context
import app.network.NetworkManager
import core.common.CoreCommon

object AppState {

    var isDebugMode = false
    val activities = HashSet<Activity>()
    val services = HashSet<Service>()
    /**
     * Throws IllegalStateException when CoreCommon holds no context, so every caller must run
     * after the context reference is set.
     */
    val context: Context
        @JvmName("contextValue") get() = ((CoreCommon.contextRef?.get() as Context?) ?: throw IllegalStateException("CommonModule not initialized yet!"))

    /** The same as context, in the call form that most callers use. */
    @JvmStatic
    fun getContext(): Context = context

    /** The app's name, for log tags. */
    const val appName = "Cydanix"

    /** The build's code tag: the one the crash reporter and the web view configs are given. */
    const val codeTag = "sampleapp-6.6.902"

    var isForeground = false
    var isInBackground = false
    var isFirstLaunch = true
    var topActivity : Activity? = null
        @JvmName("topActivityValue") get
        @JvmName("topActivityValue") set

    @JvmStatic
    fun getTopActivity(): Activity? = topActivity

    @JvmStatic
    fun setTopActivity(activity: Activity?) {
        topActivity = activity
    }

    @JvmStatic
    fun getActivities(): Set<Activity> = activities

    @JvmStatic
    fun getServices(): Set<Service> = services
    var referrer: String? = null

    /** The code tag under the name its readers use (version checks, per-version storage keys). */
    var token: String? = codeTag
    var flavor: String? = null

    /**
     * Counts as a test environment when the API host contains either "test-" or "-test".
     */
    @JvmStatic
    fun isTestEnv(): Boolean {
        return NetworkManager.config.apiConfig.host.contains("test-")
                || NetworkManager.config.apiConfig.host.contains("-test")
    }

    /** The primary (production) environment: any API host that is not a test host. */
    @JvmStatic
    fun isPrimaryEnv(): Boolean = !isTestEnv()

    /**
     * Exact, case-sensitive match; a null flavor gives false.
     */
    fun isEarlyAccess(): Boolean {
        return "EarlyAccess" == flavor
    }
}
