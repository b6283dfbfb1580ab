package device.detection

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import app.log2.Logger
import app.network.NetworkManager
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import system.props.ReflectSystemProperties

/**
 * 设备环境风险检测工具类
 *
 * 检测范围：当前设备的环境风险（如无SIM卡、ADB调试、VPN等）。
 */
object DeviceEnvironmentDetector {

    private val logger: Logger? = null

    private var cachedEnvString: String? = null
    private var refreshJob: Job? = null

    // 协程异常捕获工具
    private class CoroutineExceptionLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * Clearing the job lets a later initAsync retry. After a successful run the job stays set,
         * so collection happens once per process.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            refreshJob = null
        }
    }

    /**
     * 异步采集设备环境信息并上报
     */
    fun initAsync() {
        if (refreshJob != null) {
            return
        }
        // Each start creates its own MainScope and does the work on the IO dispatcher. The string
        // is cached before it is reported.
        refreshJob = MainScope().launch(CoroutineExceptionLogger()) {
            withContext(Dispatchers.IO) {
                cachedEnvString = getDeviceEnvString()
                DeviceEnvironmentReporter.reportHighRisk(cachedEnvString)
            }
        }
    }

    /**
     * 获取设备环境信息（内部方法）
     */
    private fun getDeviceEnvString(): String {
        val sb = StringBuilder()
        // 1. 基础权限与环境检测
        sb.addIfNotNull('B', hasNoSimCard)
        sb.addIfValid('D', isAccessibilityServiceEnabled)
        sb.addIfNotNull('E', isAdbDebugEnabled)
        sb.addIfNotNull('F', isAppDebuggable)
        sb.addIfValid('H', isAppSourceSuspicious)
        sb.addIfNotNullAndTrue('I', isBoardPhoneSuspicious)
        sb.addIfNotNull('J', isDeveloperModeEnabled)
        sb.addIfNotNull('N', isSystemDebuggable)
        sb.addIfNotNull('Q', isVpnActive)
        // 2. 云手机检测结果
        val envStatus = sb.append('R').append(cloudPhoneType)
        logger?.verbose("DeviceEnvironmentDetector", "getDeviceEnvString :: envStatus=$envStatus")
        return sb.toString()
    }

    private fun StringBuilder.addIfNotNull(key: Char, value: Boolean?) {
        if (value != null) append(key).append(value)
    }

    private fun StringBuilder.addIfNotNullAndTrue(key: Char, value: Boolean?) {
        if (value == true) {
            append(key).append(value)
        }
    }

    private fun StringBuilder.addIfValid(key: Char, value: Boolean) {
        if (value) append(key).append(value)
    }

    // 云手机检测结果：0 非云手机，1 疑似云手机，2 云手机
    private val cloudPhoneType: Int by lazy {
        CloudPhoneDetector.detectCloudPhone()
    }

    private val systemProperties by lazy {
        try {
            ReflectSystemProperties()
        } catch (e: Throwable) {
            logger?.logErrorAndSave("DeviceEnvironmentDetector", e, "systemProperties init failed", false)
            null
        }
    }

    /**
     * Checks whether the SIM card is not ready.
     */
    private val hasNoSimCard: Boolean by lazy {
        // No context counts as no SIM.
        val context = NetworkManager.context ?: return@lazy true
        try {
            val telephonyManager =
                context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

            // A null manager throws here and lands in the catch, which returns true. Every state
            // other than READY, such as absent or locked, also gives true.
            telephonyManager!!.simState != TelephonyManager.SIM_STATE_READY
        } catch (e: Throwable) {
            logger?.logErrorAndSave("DeviceEnvironmentDetector", e, "hasNoSimCard failed", false)
            // 发生异常时，为安全起见返回 true
            true
        }
    }

    /**
     * Detects enabled accessibility services other than well-known ones.
     */
    private val isAccessibilityServiceEnabled: Boolean by lazy {
        try {
            val context = NetworkManager.context
            val serviceString = Settings.Secure.getString(
                context?.contentResolver,
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
            )
            if (serviceString.isNullOrEmpty()) return@lazy false
            val whitelist = linkedSetOf(
                "com.google.android.marvin.talkback",
                "com.talkback",
                "com.android.talkback",
                "com.google.android.accessibility.selecttospeak",
                "com.samsung.android.accessibility.talkback",
                "com.huawei.accessibility",
                "com.miui.accessibility",
                "com.oppo.accessibility",
                "com.vivo.accessibility"
            )

            // The setting holds colon-separated component names. A service passes if it starts
            // with any whitelisted prefix. A single unlisted service makes the result true.
            val services = serviceString.split(':')
            val containsSuspicious = services.any { serv ->
                !whitelist.any {
                    serv.startsWith(it, ignoreCase = true)
                }
            }
            if (containsSuspicious) {
                logger?.verbose(
                    "DeviceEnvironmentDetector",
                    "serviceString contains suspicious accessibility service: $serviceString"
                )
            }
            containsSuspicious
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * Checks if ADB debugging is enabled.
     */
    private val isAdbDebugEnabled: Boolean by lazy {
        try {
            val context = NetworkManager.context
            // No context gives false rather than throwing.
            val enabled = Settings.Global.getInt(
                context?.contentResolver ?: return@lazy false,
                Settings.Global.ADB_ENABLED, 0
            ) == 1
            if (enabled) {
                logger?.verbose(
                    "DeviceEnvironmentDetector",
                    "isAdbDebugEnabled: $enabled"
                )
            }
            enabled
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * Checks if app is marked as debuggable.
     */
    val isAppDebuggable: Boolean by lazy {
        try {
            val context = NetworkManager.context
            val appInfo = context?.applicationInfo
            val debuggableFlag = ApplicationInfo.FLAG_DEBUGGABLE
            val flags = appInfo?.flags ?: return@lazy false
            (flags and debuggableFlag) != 0
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * Detects suspicious app installation sources.
     */
    val isAppSourceSuspicious: Boolean by lazy {
        try {
            val context = NetworkManager.context
            // From API 30 the installer comes from InstallSourceInfo. Older versions use the
            // deprecated call.
            val installerPackageName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                context?.packageManager?.getInstallSourceInfo(context.packageName)?.installingPackageName
            } else {
                @Suppress("DEPRECATION")
                context?.packageManager?.getInstallerPackageName(context.packageName)
            }

            val allowedInstallers = linkedSetOf(
                "com.android.vending",
                "com.google.android.finsky"
            )
            // An unknown (null) installer counts as suspicious, as does any installer outside the
            // list. An exception, however, gives false.
            installerPackageName?.let { it !in allowedInstallers } ?: true
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * Checks if board and product names match.
     */
    private val isBoardPhoneSuspicious: Boolean by lazy {
        try {
            val validBoards = setOf(
                "android", "bacon", "pumpkin", "strawberry",
                "cherry", "pineapple", "marshmallow"
            )
            // True when any of BOARD, PRODUCT or DEVICE is not among validBoards.
            val matchingBoards = setOf(Build.BOARD, Build.PRODUCT, Build.DEVICE)
            matchingBoards.any { it !in validBoards && (it == Build.BOARD || it == Build.PRODUCT || it == Build.DEVICE) }
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * Checks if developer mode is enabled.
     */
    private val isDeveloperModeEnabled: Boolean by lazy {
        try {
            val context = NetworkManager.context
            Settings.Global.getInt(
                context?.contentResolver ?: return@lazy false,
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0
            ) == 1
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * Checks if system partition is marked as debuggable.
     */
    private val isSystemDebuggable: Boolean by lazy {
        try {
            // Only the exact string "1" counts. Missing properties give null and therefore false.
            val debuggable = systemProperties?.getString("ro.debuggable", "0")

            debuggable == "1"
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * Detects presence of active VPN.
     */
    private val isVpnActive: Boolean by lazy {
        try {
            val context = NetworkManager.context
            val connMgr = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // True if any current network reports VPN transport. A missing service gives false.
            connMgr?.allNetworks?.any { network ->
                val caps = connMgr.getNetworkCapabilities(network)
                caps?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true
            } ?: false
        } catch (_: Throwable) {
            false
        }
    }
}
