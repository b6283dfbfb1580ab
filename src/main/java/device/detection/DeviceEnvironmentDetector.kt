/*
 * Runs eighteen device and app environment checks and encodes them as a fixed-order digit string.
 * These cover root, emulator, hooks, multiple instances, signature, install location, debug flags,
 * settings, network, SIM, ROM and tampering. Each check runs at most once per process through a
 * synchronized lazy property. buildDeviceEnvString reads the checks through the public flag
 * getters and writes one digit per check, while buildRealTimeEnvString reruns the settings-,
 * network- and hook-based checks and reuses the rest. cachedEnvString holds the latest string:
 * initAsync fills it once and passes it to DeviceEnvironmentReporter, and getDeviceEnvString
 * either returns it, starting a background refresh when it is empty, or rebuilds it on the
 * caller's thread. Most checks return false when the shared NetworkManager context is absent or
 * the check throws; the signature and install-location checks return true in those cases.
 */
package device.detection

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import app.log2.Logger
import app.network.NetworkManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import probe.EnvironmentProbe
import system.props.SystemProperties
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.security.MessageDigest
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext
import system.props.ReflectSystemProperties

/**
 * 设备环境检测器：汇总各项环境检测结果，拼接为设备环境标记字符串
 */
object DeviceEnvironmentDetector {

    // ==================== 对象引用 ====================

    @Volatile private var cachedEnvString: String? = null
    /**
     * Non-null while a background rebuild started by refreshDeviceEnvCache is running, which keeps
     * a second rebuild from starting.
     */
    @Volatile private var refreshJob: Job? = null
    /**
     * Once set by initAsync, this stays set after success, so collection and reporting happen once
     * per process. Only the exception handler clears it.
     */
    @Volatile private var reportJob: Job? = null

    private val logger: Logger? = null

    // 协程异常捕获工具
    private class CoroutineExceptionLogger : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * This handler is installed on the initAsync coroutine. Clearing reportJob after a failure
         * lets a later initAsync start a fresh collection and report.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            reportJob = null
        }
    }

    /**
     * 异步采集设备环境信息并上报
     */
    fun initAsync() {
        if (reportJob != null) {
            return
        }
        // MainScope starts the coroutine on the main dispatcher, but the build and report run
        // inside withContext(Dispatchers.IO), keeping file, package, process and settings reads
        // off the main thread. The stored string also means a later getDeviceEnvString(false)
        // finds a cached value and starts no refresh.
        reportJob = MainScope().launch(CoroutineExceptionLogger()) {
            withContext(Dispatchers.IO) {
                cachedEnvString = buildDeviceEnvString()
                DeviceEnvironmentReporter.reportHighRiskDetector(cachedEnvString)
            }
        }
    }

    /**
     * Null when reflection setup fails. Property-based checks then see every property as absent,
     * which means the empty string or the default passed to getInt.
     */
    private val systemProps: SystemProperties? by lazy { runCatching { ReflectSystemProperties() }.getOrNull() }

    // ── 各项检测结果缓存（只计算一次） ──
    private val boardPhoneCache:    Boolean by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { isBoardPhoneSuspicious() }
    private val emulatorCache:      Boolean by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { isEmulator() }
    private val multiOpenCache:     Boolean by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { isMultiOpen() }
    private val hookTypeCache:      Int     by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { detectHookFramework() }
    private val rootedCache:        Boolean by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { isRooted() }
    private val signatureCache:     Boolean by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { hasValidAppSignature() }
    private val appSourceCache:     Boolean by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { isAppSourceSuspicious() }
    private val appDebugCache:      Boolean by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { isAppDebuggable() }
    private val developerModeCache: Boolean by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { isDeveloperModeEnabled() }
    private val vpnCache:           Boolean by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { isVpnActive() }
    private val adbCache:           Boolean by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { isAdbDebugEnabled() }
    private val accessibilityCache: Boolean by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { isAccessibilityServiceEnabled() }
    /**
     * Values are 0, 1 or 2 as returned by CloudPhoneDetector, whose own per-check caches also
     * apply.
     */
    private val cloudPhoneTypeCache: Int    by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CloudPhoneDetector.detectCloudPhone() }
    private val noSimCache:         Boolean by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { hasNoSimCard() }
    private val systemDebugCache:   Boolean by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { isSystemDebuggable() }
    private val unusualRomCache:    Boolean by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { isUnusualRom() }
    private val tamperedCache:      Boolean by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { isTampered() }

    // 可疑无障碍服务包名前缀
    private val suspiciousServiceKeywords = setOf(
        "org.autojs.autojs", "org.autojs.autoxjs", "com.stardust.autojs",
        "org.autojs.autojs6", "com.hamibot", "com.touchsprite",
        "com.cyjh.mobileanjian", "com.mobileanjian", "cn.cnmobi.anjian", "com.xxzhushou"
    )

    /**
     * Holds 0, 1 or 2 from getEnvironmentProbeType. buildDeviceEnvString reads it directly because
     * no public getter exists.
     */
    private val environmentProbeCache: Int by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getEnvironmentProbeType() }

    // 厂商 ROM 特征属性 → ROM 名称
    private val romPropertyNames = mapOf(
        "ro.miui.ui.version.name"        to "MIUI/HyperOS",
        "ro.build.version.emui"          to "EMUI",
        "ro.build.version.opporom"       to "ColorOS",
        "ro.vivo.os.version"             to "OriginOS/FuntouchOS",
        "ro.build.version.oneui"         to "OneUI",
        "ro.smartisan.version"           to "Smartisan OS",
        "ro.meizu.build.gflags"          to "Flyme",
        "ro.lenovo.series"               to "ZUI",
        "ro.build.nubia.rom.name"        to "Nubia UI",
        "ro.build.flyme.version"         to "Flyme",
        "hw_sc.build.platform.version"   to "HarmonyOS"
    )

    // 已知品牌白名单（小写）
    private val brandWhitelist = setOf(
        "huawei", "honor", "hihonor", "xiaomi", "redmi", "poco", "blackshark", "black shark",
        "oppo", "realme", "oneplus", "one plus", "vivo", "iqoo", "meizu", "smartisan",
        "lenovo", "motorola", "moto", "zte", "nubia", "axon", "coolpad", "gionee",
        "360", "qiku", "leeco", "letv", "tcl", "alcatel", "hisense", "haier",
        "changhong", "konka", "skyworth", "koobee", "doov", "gree",
        "sugar", "cmcc", "china mobile", "ivvi", "zuk", "chuizi", "tecno", "infinix", "itel", "spice",
        "samsung", "lg", "lge", "pantech", "sony", "sharp", "kyocera", "fujitsu", "nec",
        "casio", "panasonic", "google", "pixel", "essential", "razer", "asus", "acer",
        "nokia", "hmd", "hmd global", "microsoft", "hp", "dell", "blackberry",
        "cat", "caterpillar", "fairphone", "nothing",
        "doogee", "ulefone", "cubot", "oukitel", "umidigi", "elephone",
        "vernee", "leagoo", "homtom", "blackview", "agm", "sonim",
        "micromax", "lava", "karbonn", "intex", "xolo", "lyf", "jio",
        "panasonic india", "videocon", "celkon", "zen", "htc", "gigabyte",
        "benq", "docomo", "au", "softbank", "kddi", "sprint", "verizon",
        "t-mobile", "at&t", "vodafone", "orange", "o2", "wiko", "blu",
        "archos", "bq", "gigaset", "vestel", "general mobile", "gm", "fly",
        "philips", "positivo", "multilaser", "quantum", "walton", "symphony",
        "grameenphone"
    )

    // 板载芯片关键词（小写）
    private val boardChipKeywords = setOf(
        "rk3288", "rk3399", "rk3568", "rk3588", "rk3566", "rk3326", "rk3128",
        "rk3368", "rk3328", "rk3308", "rk3229", "rk3126", "rk3036", "rk3188", "rk3066",
        "s905", "s912", "s922", "s905x", "s905y", "s905w", "a311d", "a311d2", "a113", "s928x",
        "h616", "h618", "h313", "h6", "h5", "h3", "h2",
        "a64", "a33", "a83t", "r818", "t507"
    )

    // 改机工具包名列表
    private val suspiciousPackages = setOf(
        "com.soft.apk.xiaoji", "com.xiu.phone", "com.androidfaker.phoner",
        "com.fakedevice.pro", "me.weishu.exp", "io.va.exposed"
    )

    // ==================== 缓存结果 ====================

    @JvmStatic fun isBoardPhoneFlag(): Boolean = boardPhoneCache
    /**
     * The getters return the memoized values. The first call of each triggers its detector on the
     * calling thread.
     */
    @JvmStatic fun isEmulatorFlag(): Boolean = emulatorCache
    @JvmStatic fun isMultiOpenFlag(): Boolean = multiOpenCache

    /**
     * @return 0=未检测到Hook, 1=Xposed, 2=Frida
     */
    @JvmStatic fun getHookType(): Int = hookTypeCache
    /**
     * Any non-zero hook code counts as hooked.
     */
    @JvmStatic fun isHookedFlag(): Boolean = hookTypeCache != 0
    @JvmStatic fun isSignatureValidFlag(): Boolean = signatureCache
    /**
     * Returns appSourceCache, which is true when the APK's sourceDir starts with /data/app/.
     */
    @JvmStatic fun isAppSourceFlag(): Boolean = appSourceCache
    @JvmStatic fun isAppDebuggableFlag(): Boolean = appDebugCache
    @JvmStatic fun isRootedFlag(): Boolean = rootedCache
    @JvmStatic fun isDeveloperModeFlag(): Boolean = developerModeCache
    @JvmStatic fun isAdbFlag(): Boolean = adbCache
    @JvmStatic fun isVpnFlag(): Boolean = vpnCache
    @JvmStatic fun isAccessibilityFlag(): Boolean = accessibilityCache
    @JvmStatic fun getCloudPhoneType(): Int = cloudPhoneTypeCache
    @JvmStatic fun isNoSimFlag(): Boolean = noSimCache
    @JvmStatic fun isSystemDebuggableFlag(): Boolean = systemDebugCache
    @JvmStatic fun isUnusualRomFlag(): Boolean = unusualRomCache
    @JvmStatic fun isTamperedFlag(): Boolean = tamperedCache

    // ==================== 检测方法 ====================

    /**
     * 板载手机检测：电池异常、缺传感器、板载芯片、无摄像头，命中 ≥2 项判定为板载
     */
    private fun isBoardPhoneSuspicious(): Boolean {
        logger?.verbose("DeviceEnvironmentDetector", "checkBoardPhone :: start")

        return try {
            // There are up to four signals and the threshold is two. The battery and sensor checks
            // reuse CloudPhoneDetector's cached answers. Example: a board chip keyword plus an
            // empty camera list gives 2, so the device is flagged. Missing sensors alone give 1,
            // so it is not.
            var hitCount = 0
            if (CloudPhoneDetector.checkBatteryAnomaly()) {
                logger?.verbose("DeviceEnvironmentDetector", "checkBoardPhone :: battery anomaly detected")
                // Assigning 1 equals an increment here because this is the first signal counted.
                hitCount = 1
            }
            if (CloudPhoneDetector.checkSensorMissing()) {
                hitCount++
                logger?.verbose("DeviceEnvironmentDetector", "checkBoardPhone :: sensor missing detected")
            }
            if (isBoardChipSuspicious()) {
                hitCount++
                logger?.verbose("DeviceEnvironmentDetector", "checkBoardPhone :: board chip detected")
            }
            if (hasNoCamera()) {
                hitCount++
                logger?.verbose("DeviceEnvironmentDetector", "checkBoardPhone :: no camera detected")
            }

            val isSuspicious = hitCount >= 2
            logger?.info("DeviceEnvironmentDetector", "checkBoardPhone :: hitCount=$hitCount, result=$isSuspicious")
            isSuspicious
        } catch (e: Throwable) {
            logger?.logErrorAndSave("DeviceEnvironmentDetector", e, "checkBoardPhone failed", false)
            false
        }
    }

    /**
     * 板载芯片检测：Build.HARDWARE / Build.BOARD 包含 boardChipKeywords 任一关键词
     */
    fun isBoardChipSuspicious(): Boolean {
        return try {
            // Both values are lowercased and null-safe, and the keywords are lowercase, so
            // matching ignores case. Matching is by substring, so a short keyword such as "h3"
            // hits any HARDWARE or BOARD value that contains those two characters.
            val hardware = Build.HARDWARE?.lowercase() ?: ""
            val board = Build.BOARD?.lowercase() ?: ""
            for (keyword in boardChipKeywords) {
                if (hardware.contains(keyword) || board.contains(keyword)) {
                    logger?.verbose("DeviceEnvironmentDetector",
                        "checkBoardChip :: found keyword '$keyword' in hardware='$hardware' or board='$board'")
                    return true
                }
            }
            false
        } catch (e: Throwable) {
            logger?.logErrorAndSave("DeviceEnvironmentDetector", e, "checkBoardChip failed", false)
            false
        }
    }

    /**
     * 模拟器检测：BlueStacks 资源、x86 映射、ro.hardware、ro.product.name
     */
    private fun isEmulator(): Boolean {
        logger?.verbose("DeviceEnvironmentDetector", "checkEmulator :: start")
        val context = NetworkManager.context ?: return false

        return try {
            // getIdentifier searches the app's own package for a string resource with this name
            // and returns 0 when none exists. A lookup failure is also treated as 0.
            val stringId = try {
                context.resources.getIdentifier("bluestacks", "string", context.packageName)
            } catch (e: Throwable) {
                0
            }
            if (stringId != 0) {
                logger?.info("DeviceEnvironmentDetector", "checkEmulator :: BlueStacks detected")
                return true
            }

            // This reads the text of this process's memory map. Any "x86" in it, in any case,
            // counts as a hit. An unreadable file gives "" and skips the test.
            val mapsText = try { File("/proc/${android.os.Process.myPid()}/maps").readText() } catch (e: Throwable) { "" }
            if (mapsText.contains("x86", ignoreCase = true)) {
                logger?.info("DeviceEnvironmentDetector", "checkEmulator :: x86 architecture detected")
                return true
            }

            // ro.hardware is matched against the keywords case-insensitively by substring. The
            // first keyword found returns true.
            val hardware = systemProps?.getString("ro.hardware", "") ?: ""
            val emulatorHardwareKeywords = arrayOf("goldfish", "ranchu", "vbox", "nox", "ttVM")
            for (keyword in emulatorHardwareKeywords) {
                if (hardware.contains(keyword, ignoreCase = true)) {
                    logger?.info("DeviceEnvironmentDetector", "checkEmulator :: emulator hardware detected: $hardware")
                    return true
                }
            }

            // A product name containing "sdk" or "emulator", in any case, is the last test. It is
            // reached only if the earlier tests all missed.
            val productName = systemProps?.getString("ro.product.name", "") ?: ""
            if (productName.contains("sdk", ignoreCase = true) ||
                productName.contains("emulator", ignoreCase = true)) {
                logger?.info("DeviceEnvironmentDetector", "checkEmulator :: emulator product detected: $productName")
                return true
            }

            logger?.info("DeviceEnvironmentDetector", "checkEmulator :: not emulator")
            false
        } catch (e: Throwable) {
            logger?.logErrorAndSave("DeviceEnvironmentDetector", e, "checkEmulator failed", false)
            false
        }
    }

    /**
     * Hook类型检测
     * @return 0=未检测到Hook, 1=Xposed, 2=Frida
     */
    private fun detectHookFramework(): Int {
        // The finally block logs the elapsed time on every path, including the exception path.
        val startTimeMillis = System.currentTimeMillis()
        logger?.verbose("DeviceEnvironmentDetector", "checkHook :: start")

        return try {
            // The first hook check takes precedence, so a device matching both checks reports 1.
            // Each hit is also sent to the remote logger before the code is returned.
            when {
                DeviceEnvironmentHookDetector.isXposedDetected() -> {
                    logger?.info("DeviceEnvironmentDetector", "checkHook :: Xposed detected")
                    reportHookEvent("checkHook :: Xposed detected")
                    1
                }
                DeviceEnvironmentHookDetector.isFridaDetected() -> {
                    logger?.info("DeviceEnvironmentDetector", "checkHook :: Frida detected")
                    reportHookEvent("checkHook :: Frida detected")
                    2
                }
                else -> {
                    logger?.info("DeviceEnvironmentDetector", "checkHook :: not hooked")
                    0
                }
            }
        } catch (e: Throwable) {
            logger?.logErrorAndSave("DeviceEnvironmentDetector", e, "checkHook failed", false)
            0
        } finally {
            val costTime = System.currentTimeMillis() - startTimeMillis
            logger?.info("DeviceEnvironmentDetector", "checkHook :: coat time=${costTime}ms")
        }
    }

    /**
     * 上报hook事件
     */
    private fun reportHookEvent(message: String) {
        // remoteLogger is optional and nothing is sent without it. runCatching swallows any
        // failure from reading the config or from the reporter, so the hook code is still
        // returned.
        runCatching {
            val reporter = NetworkManager.config.remoteLogger
            if (reporter != null) {
                reporter("DeviceEnvironmentDetector", message)
            }
        }
    }

    /**
     * 多开/双开检测
     */
    private fun isMultiOpen(): Boolean {
        logger?.verbose("DeviceEnvironmentDetector", "checkMultiOpen :: start")
        val context = NetworkManager.context ?: return false

        // Six tests run in order, and the first hit returns true. Tests 2 to 6 catch their own
        // failures and treat them as no hit. Anything else thrown in this block returns false.
        return try {
            // 1. 包名校验
            val expectedPackage = "com.example.app"
            // This is an exact comparison with a fixed package name, so any other package name
            // counts as a hit.
            if (context.packageName != expectedPackage) {
                logger?.info("DeviceEnvironmentDetector", "checkMultiOpen :: package name modified, expected=$expectedPackage, actual=${context.packageName}")
                return true
            }

            // 2. 数据目录路径校验
            val dataDirPath = try {
                // Context.dataDir exists from API 24. Older releases read applicationInfo.dataDir.
                if (Build.VERSION.SDK_INT >= 24) {
                    context.dataDir.absolutePath
                } else {
                    context.applicationInfo.dataDir
                }
            } catch (e: Throwable) {
                ""
            }

            // Only an empty path, meaning the lookup failed, skips this test. The path must
            // contain the package directory under /data/data or under /data/user/0. Example:
            // /data/user/10/<package> matches neither and counts as a hit.
            if (dataDirPath.isNotEmpty() &&
                !dataDirPath.contains("/data/data/${context.packageName}") &&
                !dataDirPath.contains("/data/user/0/${context.packageName}")) {
                logger?.info("DeviceEnvironmentDetector", "checkMultiOpen :: abnormal data dir = $dataDirPath")
                return true
            }

            // 3. IActivityManager 是否被替换为动态代理
            val isAmProxy = try {
                // This reads a hidden static field and calls Singleton.get by reflection. If
                // either is missing or reflection is refused, the catch yields false.
                val field = Class.forName("android.app.ActivityManager")
                    .getDeclaredField("IActivityManagerSingleton")
                field.isAccessible = true
                val singleton = field.get(null)
                val amInstance = Class.forName("android.util.Singleton")
                    .getDeclaredMethod("get").invoke(singleton)
                // A java.lang.reflect.Proxy instance means the activity manager interface object
                // has been replaced with a dynamic proxy.
                amInstance is java.lang.reflect.Proxy
            } catch (e: Throwable) {
                false
            }

            if (isAmProxy) {
                logger?.info("DeviceEnvironmentDetector", "checkMultiOpen :: ActivityManager is proxy")
                return true
            }

            // 4. 数据目录的上级目录是否可读
            var checkSiblings = false
            if (Build.VERSION.SDK_INT >= 24) {
                // The loop walks from the data directory's parent up to, but not including, the
                // root, and ORs canRead at each level. Example: for /data/user/0/<package> it
                // tests /data/user/0, /data/user and /data; any readable level is a hit.
                checkSiblings = try {
                    var readable = false
                    var file = File(context.dataDir.parent ?: "")
                    while (file.absolutePath != File.separator) {
                        readable = readable or file.canRead()
                        file = File(file.parent ?: File.separator)
                    }
                    readable
                } catch (e: Throwable) {
                    false
                }
            }

            if (checkSiblings) {
                logger?.info("DeviceEnvironmentDetector", "checkMultiOpen :: app dir accessible")
                return true
            }

            // 5. 安装来源是否为多开工具
            val installerPackage = try {
                // API 30 and later use getInstallSourceInfo; older releases use the deprecated
                // getInstallerPackageName. A null result, whether the installer is unknown or the
                // lookup failed, skips the test.
                if (Build.VERSION.SDK_INT >= 30) {
                    context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
                } else {
                    @Suppress("DEPRECATION")
                    context.packageManager.getInstallerPackageName(context.packageName)
                }
            } catch (e: Throwable) {
                null
            }

            val suspiciousInstallers = arrayOf(
                "com.lbe.parallel",
                "com.excelliance.dualaid",
                "com.lody.virtual",
                "com.ludashi.dualspace",
                "io.va.exposed"
            )
            if (installerPackage != null && installerPackage in suspiciousInstallers) {
                logger?.info("DeviceEnvironmentDetector", "checkMultiOpen :: installed by $installerPackage")
                return true
            }

            // 6. 进程名应为包名或“包名:”开头
            try {
                // getProcessName returns the package name on failure, and that value passes this
                // test. Names of the form "<package>:<suffix>" are accepted as the app's own
                // secondary processes.
                val currentProcessName = getProcessName(context)
                val isMainProcess = currentProcessName == context.packageName ||
                                    currentProcessName.startsWith("${context.packageName}:")
                if (!isMainProcess) {
                    logger?.info("DeviceEnvironmentDetector", "checkMultiOpen :: abnormal process name = $currentProcessName")
                    return true
                }
            } catch (e: Throwable) { }

            logger?.info("DeviceEnvironmentDetector", "checkMultiOpen :: not multi open")
            false
        } catch (e: Throwable) {
            logger?.logErrorAndSave("DeviceEnvironmentDetector", e, "checkMultiOpen failed", false)
            false
        }
    }

    /**
     * 获取当前进程名，失败时返回包名
     */
    fun getProcessName(context: Context): String {
        return try {
            // Below API 28, the method scans the running processes for this pid. From 28 it uses
            // Application.getProcessName. If the service, the list or a matching entry is missing,
            // it returns the package name.
            val processName: String = if (Build.VERSION.SDK_INT < 28) {
                val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                val runningAppProcesses = activityManager?.runningAppProcesses
                    ?: return context.packageName
                val myPid = android.os.Process.myPid()
                val processInfo = runningAppProcesses.firstOrNull { it.pid == myPid }
                processInfo?.processName ?: context.packageName
            } else {
                Application.getProcessName()
            }
            processName
        } catch (e: Throwable) {
            context.packageName
        }
    }

    /**
     * VPN检测
     */
    private fun isVpnActive(): Boolean {
        logger?.verbose("DeviceEnvironmentDetector", "checkNetworkVpn :: start")
        val context = NetworkManager.context ?: return false

        return try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false

            // The active network is checked first on API 23 and later. Every known network is then
            // scanned, so a VPN that is not the default network still counts.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val activeNetwork = connectivityManager.activeNetwork
                if (activeNetwork != null) {
                    val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
                    if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) {
                        logger?.info("DeviceEnvironmentDetector", "checkNetworkVpn :: VPN detected on active network")
                        return true
                    }
                }
            }

            // 遍历所有网络
            val networks = connectivityManager.allNetworks
            for (network in networks) {
                val capabilities = connectivityManager.getNetworkCapabilities(network)
                if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) {
                    logger?.info("DeviceEnvironmentDetector", "checkNetworkVpn :: VPN detected")
                    return true
                }
            }

            logger?.info("DeviceEnvironmentDetector", "checkNetworkVpn :: no VPN")
            false
        } catch (e: Throwable) {
            logger?.logErrorAndSave("DeviceEnvironmentDetector", e, "checkNetworkVpn failed", false)
            false
        }
    }

    /**
     * ADB调试检测：Settings.Global.ADB_ENABLED
     */
    private fun isAdbDebugEnabled(): Boolean {
        logger?.verbose("DeviceEnvironmentDetector", "checkAdbDebugEnable :: start")
        val context = NetworkManager.context ?: return false

        return try {
            // The setting is read with a default of 0, and only an exact 1 counts as enabled.
            val adbEnabled = Settings.Global.getInt(
                context.contentResolver,
                Settings.Global.ADB_ENABLED,
                0
            ) == 1

            if (adbEnabled) {
                logger?.info("DeviceEnvironmentDetector", "checkAdbDebugEnable :: ADB enabled")
            } else {
                logger?.info("DeviceEnvironmentDetector", "checkAdbDebugEnable :: ADB not enabled")
            }
            adbEnabled
        } catch (e: Throwable) {
            logger?.logErrorAndSave("DeviceEnvironmentDetector", e, "checkAdbDebugEnable failed", false)
            false
        }
    }

    /**
     * App Debuggable检测：ApplicationInfo.FLAG_DEBUGGABLE
     */
    private fun isAppDebuggable(): Boolean {
        logger?.verbose("DeviceEnvironmentDetector", "checkAppDebuggable :: start")
        val context = NetworkManager.context ?: return false

        return try {
            val flags = context.applicationInfo.flags
            // Kotlin's infix and binds tighter than !=, so this evaluates (flags and
            // FLAG_DEBUGGABLE) != 0.
            val isDebuggable = flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE != 0
            logger?.verbose("DeviceEnvironmentDetector", "checkAppDebuggable :: isDebuggable = $isDebuggable, BuildConfig.DEBUG = false")
            isDebuggable
        } catch (e: Throwable) {
            logger?.logErrorAndSave("DeviceEnvironmentDetector", e, "checkAppDebuggable failed", false)
            false
        }
    }

    /**
     * App签名检测：首个签名证书的 SHA-256 与预期值比对
     */
    private fun hasValidAppSignature(): Boolean {
        logger?.verbose("DeviceEnvironmentDetector", "checkAppSignature :: start")
        // Without a context this returns true, meaning valid, and a throwable also returns true.
        // Only an empty signer list or a hash mismatch returns false.
        val context = NetworkManager.context ?: return true

        return try {
            // API 28 and later read signingInfo from GET_SIGNING_CERTIFICATES. Older releases read
            // the deprecated signatures array.
            val packageInfo = if (Build.VERSION.SDK_INT >= 28) {
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNING_CERTIFICATES
                )
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNATURES
                )
            }

            val signatures = if (Build.VERSION.SDK_INT >= 28) {
                packageInfo.signingInfo?.apkContentsSigners
            } else {
                @Suppress("DEPRECATION")
                packageInfo.signatures
            }

            if (signatures == null || signatures.isEmpty()) {
                logger?.warn("DeviceEnvironmentDetector", "checkAppSignature :: no signature")
                return false
            }

            // Only the first signer is hashed. Each digest byte becomes two lowercase hex digits,
            // for example 0x0a becomes "0a", giving a 64-character string.
            val signature = signatures.first()
            val sigHash = MessageDigest.getInstance("SHA-256")
                .digest(signature.toByteArray())
                .joinToString("") { "%02x".format(it) }

            logger?.verbose("DeviceEnvironmentDetector", "checkAppSignature :: signature hash = $sigHash")

            val expectedHash = "2f0b08f6248d59a79c10e1929ebde1e222e83e6d85cffeadd0a0c078c9eea4d1"
            // The comparison is exact and case-sensitive, so the constant must stay in lowercase
            // hex.
            if (sigHash != expectedHash) {
                logger?.warn("DeviceEnvironmentDetector", "checkAppSignature :: mismatch, expected=$expectedHash, actual=$sigHash")
                return false
            }

            logger?.info("DeviceEnvironmentDetector", "checkAppSignature :: valid")
            true
        } catch (e: Throwable) {
            logger?.logErrorAndSave("DeviceEnvironmentDetector", e, "checkAppSignature failed", false)
            true
        }
    }

    /**
     * 无摄像头检测：通过Camera2 API扫描可用的CameraId
     */
    fun hasNoCamera(): Boolean {
        val context = NetworkManager.context ?: return false
        return try {
            // A null manager gives a count of 0, so it counts as no camera. A throwable, for
            // example from cameraIdList, returns false instead.
            val cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as? android.hardware.camera2.CameraManager
            val cameraIds = if (cameraManager != null) cameraManager.cameraIdList else null
            val cameraCount = if (cameraManager != null && cameraIds != null) cameraIds.size else 0
            val hasNoCamera = cameraCount == 0
            if (hasNoCamera) logger?.verbose("DeviceEnvironmentDetector", "checkNoCamera :: no camera detected")
            hasNoCamera
        } catch (e: Throwable) {
            logger?.logErrorAndSave("DeviceEnvironmentDetector", e, "checkNoCamera failed", false)
            false
        }
    }

    /**
     * SIM卡检测：simState 为 SIM_STATE_ABSENT 时判定无SIM卡
     */
    private fun hasNoSimCard(): Boolean {
        logger?.verbose("DeviceEnvironmentDetector", "checkNoSimCard :: start")
        val context = NetworkManager.context ?: return false

        return try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                ?: return false

            val simState = telephonyManager.simState
            // Only SIM_STATE_ABSENT counts. States such as unknown, locked or not ready are
            // treated as a card being present.
            val isNoSim = simState == TelephonyManager.SIM_STATE_ABSENT

            if (isNoSim) {
                logger?.info("DeviceEnvironmentDetector", "checkNoSimCard :: no SIM card, simState=$simState")
            } else {
                logger?.info("DeviceEnvironmentDetector", "checkNoSimCard :: SIM card present, simState=$simState")
            }
            isNoSim
        } catch (e: Throwable) {
            logger?.logErrorAndSave("DeviceEnvironmentDetector", e, "checkNoSimCard failed", false)
            false
        }
    }

    /**
     * Root检测：su 路径、系统属性、which su、userdebug/eng 构建、Root 管理应用
     */
    private fun isRooted(): Boolean {
        logger?.verbose("DeviceEnvironmentDetector", "checkRooted :: start")
        val context = NetworkManager.context ?: return false

        return try {
            // Tests run in this order and stop at the first hit: su at fixed paths, ro.secure 0,
            // ro.debuggable 1, output from which su, a userdebug or eng build type, and installed
            // root-manager packages.
            val suPaths = arrayOf(
                "/system/bin/su", "/system/xbin/su", "/system/sbin/su",
                "/sbin/su", "/vendor/bin/su", "/su/bin/su"
            )
            for (path in suPaths) {
                if (File(path).exists()) {
                    logger?.info("DeviceEnvironmentDetector", "checkRooted :: found su at $path")
                    return true
                }
            }

            val props = systemProps
            if (props != null) {
                // The defaults are chosen so a missing property never counts: ro.secure defaults
                // to 1 and ro.debuggable to 0. When systemProps is null, both tests are skipped.
                if (props.getInt("ro.secure", 1) == 0) {
                    logger?.info("DeviceEnvironmentDetector", "checkRooted :: ro.secure = 0")
                    return true
                }
                if (props.getInt("ro.debuggable", 0) == 1) {
                    logger?.info("DeviceEnvironmentDetector", "checkRooted :: ro.debuggable = 1")
                    return true
                }
            }

            try {
                // Any non-empty first line printed by which su is a hit. The finally block closes
                // the error stream, destroys the child process and waits for it on every path. A
                // failed exec is swallowed and the next test runs.
                val process = Runtime.getRuntime().exec(arrayOf("which", "su"))
                try {
                    val output = BufferedReader(InputStreamReader(process.inputStream)).use { it.readLine() }
                    if (!output.isNullOrEmpty()) {
                        logger?.info("DeviceEnvironmentDetector", "checkRooted :: which su = $output")
                        return true
                    }
                } finally {
                    runCatching { process.errorStream.close() }
                    process.destroy()
                    runCatching { process.waitFor() }
                }
            } catch (e: Throwable) { }

            val buildType = systemProps?.getString("ro.build.type", "") ?: ""
            if (buildType == "userdebug" || buildType == "eng") {
                logger?.info("DeviceEnvironmentDetector", "checkRooted :: userdebug/eng build detected: $buildType")
                return true
            }

            val magiskPackages = arrayOf(
                "com.noshufou.android.su", "com.noshufou.android.su.elite",
                "eu.chainfire.supersu", "com.koushikdutta.superuser",
                "com.thirdparty.superuser", "com.yellowes.su", "com.topjohnwu.magisk"
            )
            for (pkg in magiskPackages) {
                try {
                    // getPackageInfo throws when the package is not installed, so reaching the log
                    // line means it is installed. Any throwable moves on to the next package.
                    context.packageManager.getPackageInfo(pkg, 0)
                    logger?.info("DeviceEnvironmentDetector", "checkRooted :: found root app $pkg")
                    return true
                } catch (e: Throwable) { }
            }

            logger?.info("DeviceEnvironmentDetector", "checkRooted :: not rooted")
            false
        } catch (e: Throwable) {
            logger?.logErrorAndSave("DeviceEnvironmentDetector", e, "checkRooted failed", false)
            false
        }
    }

    /**
     * 无障碍服务检测：已启用服务的包名是否以可疑关键词开头
     */
    private fun isAccessibilityServiceEnabled(): Boolean {
        logger?.verbose("DeviceEnvironmentDetector", "checkAccessibilityEnabled :: start")
        val context = NetworkManager.context ?: return false

        return try {
            val rawServices = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
            )
            // The setting can be null or empty when no service is enabled. Both cases return
            // false.
            if (rawServices.isNullOrEmpty()) {
                logger?.info("DeviceEnvironmentDetector", "checkAccessibilityEnabled :: no accessibility service enabled")
                return false
            }

            // 格式: "pkg/cls:pkg/cls2:..."，逐段提取包名并匹配可疑关键词
            val serviceSegments = rawServices.split(":")
            for (segment in serviceSegments) {
                // Each segment is cut at its first "/" to get the package name. A package counts
                // when it starts with a keyword, so longer names that begin with a listed prefix
                // also match.
                val pkgName = segment.split("/").firstOrNull() ?: continue
                val matchedKeyword = suspiciousServiceKeywords.firstOrNull { keyword -> pkgName.startsWith(keyword) }
                if (matchedKeyword != null) {
                    logger?.info("DeviceEnvironmentDetector",
                        "checkAccessibilityEnabled :: suspicious service detected: $pkgName (matched: $matchedKeyword)")
                    return true
                }
            }

            logger?.info("DeviceEnvironmentDetector", "checkAccessibilityEnabled :: no suspicious accessibility service")
            false
        } catch (e: Throwable) {
            logger?.logErrorAndSave("DeviceEnvironmentDetector", e, "checkAccessibilityEnabled failed", false)
            false
        }
    }

    /**
     * 开发者模式检测
     */
    private fun isDeveloperModeEnabled(): Boolean {
        logger?.verbose("DeviceEnvironmentDetector", "checkDeveloperMode :: start")
        val context = NetworkManager.context ?: return false

        return try {
            // The setting is read with a default of 0, and only an exact 1 counts as developer
            // mode being enabled.
            val developerModeEnabled = Settings.Global.getInt(context.contentResolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1
            if (developerModeEnabled) {
                logger?.info("DeviceEnvironmentDetector", "checkDeveloperMode :: developer mode enabled")
            } else {
                logger?.info("DeviceEnvironmentDetector", "checkDeveloperMode :: developer mode not enabled")
            }
            developerModeEnabled
        } catch (throwable: Throwable) {
            logger?.logErrorAndSave("DeviceEnvironmentDetector", throwable, "checkDeveloperMode failed", false)
            false
        }
    }

    /**
     * 系统Debug检测：ro.debuggable
     */
    private fun isSystemDebuggable(): Boolean {
        logger?.verbose("DeviceEnvironmentDetector", "checkSystemDebuggable :: start")
        // A context is required even though only a system property is read. Without one the result
        // is false.
        if (NetworkManager.context == null) return false

        return try {
            // This is the same property that isRooted checks second. A null systemProps reads as
            // 0.
            val debuggableValue = systemProps?.getInt("ro.debuggable", 0) ?: 0
            if (debuggableValue == 1) {
                logger?.info("DeviceEnvironmentDetector", "checkSystemDebuggable :: ro.debuggable = 1")
                true
            } else {
                logger?.info("DeviceEnvironmentDetector", "checkSystemDebuggable :: system not debuggable")
                false
            }
        } catch (throwable: Throwable) {
            logger?.logErrorAndSave("DeviceEnvironmentDetector", throwable, "checkSystemDebuggable failed", false)
            false
        }
    }

    /**
     * App源检测：sourceDir 应位于 /data/app/ 下，返回 true 表示正常
     */
    private fun isAppSourceSuspicious(): Boolean {
        logger?.verbose("DeviceEnvironmentDetector", "checkAppSource :: start")
        // Returns true, meaning normal, when the context is missing or on a throwable. It returns
        // false only when sourceDir does not start with /data/app/, for example an APK under
        // /system/app.
        val context = NetworkManager.context ?: return true

        return try {
            val dataDir = context.applicationInfo.sourceDir

            if (!dataDir.startsWith("/data/app/")) {
                logger?.warn("DeviceEnvironmentDetector", "checkAppSource :: abnormal source dir = $dataDir")
                return false
            }

            logger?.info("DeviceEnvironmentDetector", "checkAppSource :: valid, sourceDir = $dataDir")
            true
        } catch (e: Throwable) {
            // let is applied to the nullable result whether or not the logger exists, so the catch
            // always yields true.
            logger?.logErrorAndSave("DeviceEnvironmentDetector", e, "checkAppSource failed", true)
                .let { true }
        }
    }

    /**
     * 检查改机工具是否安装
     * @return true=安装了可疑APP
     */
    fun hasModifyToolInstalled(): Boolean {
        // Only NameNotFoundException is caught per package, so any other exception reaches the
        // caller. isTampered wraps this call in runCatching.
        val context = NetworkManager.context ?: return false
        val pm = context.packageManager

        for (pkg in suspiciousPackages) {
            try {
                pm.getPackageInfo(pkg, 0)
                logger?.info("DeviceEnvironmentDetector", "checkModifyToolsInstalled :: found $pkg")
                return true
            } catch (e: PackageManager.NameNotFoundException) {
                // 未安装，继续检查下一个
            }
        }
        return false
    }

    /**
     * 指纹篡改检测：Build.FINGERPRINT 中的 brand/product/device 与 Build 字段比对，不一致 ≥2 项判定篡改
     */
    fun isFingerprintTampered(): Boolean {
        val fingerprint = Build.FINGERPRINT ?: return false
        // The Build.FINGERPRINT format is brand/product/device:release/id/incremental:type/tags.
        // Example: "brandx/prodx/devx:14/ID1/42:user/release-keys" splits into eight parts, giving
        // brandx, prodx and devx. A fingerprint with fewer than five parts is not judged.
        val parts = fingerprint.split("/", ":")
        if (parts.size < 5) {
            logger?.verbose("DeviceEnvironmentDetector", "checkFingerprintTamper :: unusual format, parts=${parts.size}")
            return false
        }
        val fpBrand = parts[0].lowercase()
        val fpProduct = parts[1].lowercase()
        val fpDevice = parts[2].lowercase()
        val brand = Build.BRAND?.lowercase() ?: ""
        val product = Build.PRODUCT?.lowercase() ?: ""
        val device = Build.DEVICE?.lowercase() ?: ""

        var mismatchCount = 0
        // A field is skipped when either side is empty. Brand accepts containment in either
        // direction, while product and device must match exactly. Two mismatches are needed, so a
        // brand difference alone never flags tampering.
        if (fpBrand.isNotEmpty() && brand.isNotEmpty() && !fpBrand.contains(brand) && !brand.contains(fpBrand)) {
            logger?.verbose("DeviceEnvironmentDetector", "checkFingerprintTamper :: brand mismatch, fp=$fpBrand, build=$brand")
            // Assigning 1 equals an increment because this is the first mismatch counted.
            mismatchCount = 1
        }
        if (fpProduct.isNotEmpty() && product.isNotEmpty() && fpProduct != product) {
            mismatchCount++
            logger?.verbose("DeviceEnvironmentDetector", "checkFingerprintTamper :: product mismatch, fp=$fpProduct, build=$product")
        }
        if (fpDevice.isNotEmpty() && device.isNotEmpty() && fpDevice != device) {
            mismatchCount++
            logger?.verbose("DeviceEnvironmentDetector", "checkFingerprintTamper :: device mismatch, fp=$fpDevice, build=$device")
        }

        val tampered = mismatchCount >= 2
        if (tampered) {
            logger?.info("DeviceEnvironmentDetector", "checkFingerprintTamper :: detected, mismatchCount=$mismatchCount")
        }
        return tampered
    }

    /**
     * Build属性篡改检测（模拟器和 userdebug/eng 构建跳过）
     */
    fun isBuildPropsTampered(): Boolean {
        // Without a property reader, this check cannot run and returns false.
        val props = systemProps ?: return false
        val buildType = props.getString("ro.build.type", "") ?: ""
        val buildTags = Build.TAGS?.lowercase() ?: ""
        val roSecure = props.getInt("ro.secure", 1)

        // Reading emulatorCache runs emulator detection if it has not run yet.
        if (emulatorCache) {
            logger?.verbose("DeviceEnvironmentDetector", "checkBuildPropsTamper :: skip emulator")
            return false
        }
        if (buildType == "userdebug" || buildType == "eng") {
            logger?.verbose("DeviceEnvironmentDetector", "checkBuildPropsTamper :: skip $buildType build")
            return false
        }
        // Two rules flag tampering: a user build signed with test-keys, or release-keys together
        // with ro.secure 0. Every other combination returns false.
        if (buildType == "user" && buildTags.contains("test-keys")) {
            logger?.info("DeviceEnvironmentDetector", "checkBuildPropsTamper :: user build with test-keys")
            return true
        }
        if (buildTags.contains("release-keys") && roSecure == 0) {
            logger?.info("DeviceEnvironmentDetector", "checkBuildPropsTamper :: release-keys with ro.secure=0")
            return true
        }
        return false
    }

    /**
     * 非常见ROM检测：无厂商ROM属性、品牌不在白名单且非Google设备时判定
     */
    private fun isUnusualRom(): Boolean {
        logger?.verbose("DeviceEnvironmentDetector", "checkUnusualRom :: start")
        return try {
            val props = systemProps
            // Any non-empty value for a known vendor ROM property ends the check with false.
            // Without systemProps, only the brand tests below apply.
            if (props != null) {
                for ((propKey, romName) in romPropertyNames) {
                    val v = props.getString(propKey, "") ?: ""
                    if (v.isNotEmpty()) {
                        logger?.info("DeviceEnvironmentDetector", "checkUnusualRom :: found ROM property $propKey=$v ($romName)")
                        return false
                    }
                }
            }
            val brandLower = Build.BRAND?.lowercase() ?: ""
            val manuLower  = Build.MANUFACTURER?.lowercase() ?: ""
            // Matching is by substring on the lowercased brand and manufacturer. Short entries
            // such as "lg" or "au" therefore accept any name that contains those letters.
            for (keyword in brandWhitelist) {
                if (brandLower.contains(keyword) || manuLower.contains(keyword)) {
                    logger?.info("DeviceEnvironmentDetector",
                        "checkUnusualRom :: brand in whitelist: brand=$brandLower, manufacturer=$manuLower, matched=$keyword")
                    return false
                }
            }
            if (brandLower == "google" || manuLower == "google") {
                logger?.info("DeviceEnvironmentDetector", "checkUnusualRom :: Google device detected")
                return false
            }
            logger?.info("DeviceEnvironmentDetector", "checkUnusualRom :: unusual ROM detected, brand=$brandLower, manufacturer=$manuLower")
            // Only the unusual path reports. Through unusualRomCache this method runs once per
            // process, so at most one report is made, and a throw from the reporter is caught and
            // returns false.
            DeviceEnvironmentReporter.reportUnusualRom(brandLower, manuLower)
            true
        } catch (e: Throwable) {
            logger?.logErrorAndSave("DeviceEnvironmentDetector", e, "checkUnusualRom failed", false)
            false
        }
    }

    /**
     * 运行时篡改检测：Hook、指纹篡改、Build属性篡改、改机工具
     */
    private fun isTampered(): Boolean {
        logger?.verbose("DeviceEnvironmentDetector", "checkTampered :: start")
        return try {
            // This reads hookTypeCache, so hook detection runs only once, even during a real-time
            // rebuild. Each later test is wrapped so that a throw counts as no hit.
            if (hookTypeCache != 0) {
                logger?.info("DeviceEnvironmentDetector", "checkTampered :: hook detected, hookType=$hookTypeCache")
                return true
            }
            if (runCatching { isFingerprintTampered() }.getOrDefault(false)) {
                logger?.info("DeviceEnvironmentDetector", "checkTampered :: fingerprint mismatch")
                return true
            }
            if (runCatching { isBuildPropsTampered() }.getOrDefault(false)) {
                logger?.info("DeviceEnvironmentDetector", "checkTampered :: build props mismatch")
                return true
            }
            if (runCatching { hasModifyToolInstalled() }.getOrDefault(false)) {
                logger?.info("DeviceEnvironmentDetector", "checkTampered :: modify tool installed")
                return true
            }
            logger?.info("DeviceEnvironmentDetector", "checkTampered :: not tampered")
            false
        } catch (e: Throwable) {
            logger?.logErrorAndSave("DeviceEnvironmentDetector", e, "checkTampered failed", false)
            false
        }
    }

    /**
     * @return 0=均未命中, 1=命中第一类, 2=命中第二类
     */
    private fun getEnvironmentProbeType(): Int {
        val context = NetworkManager.context ?: return 0
        // The first type is tested first and wins when both would match. Without a context the
        // result is 0.
        return if (EnvironmentProbe.matchesFirstType(context)) {
            1
        } else if (EnvironmentProbe.matchesSecondType(context)) {
            2
        } else {
            0
        }
    }

    // ==================== 环境标记字符串 ====================

    /**
     * 获取设备环境标记字符串
     * @param isRealTime true 时重新检测并更新缓存；false 时返回缓存，缓存为空则异步生成
     */
    fun getDeviceEnvString(isRealTime: Boolean = false): String? {
        // The non-real-time path never blocks. The first call returns null while a background
        // refresh starts, and later calls return the string once that refresh finishes. The
        // real-time path runs the checks on the caller's thread and overwrites the cache.
        val deviceEnvString: String?
        if (!isRealTime) {
            if (cachedEnvString == null && refreshJob == null) {
                refreshDeviceEnvCache()
            }
            deviceEnvString = cachedEnvString
        } else {
            deviceEnvString = buildRealTimeEnvString()
            cachedEnvString = deviceEnvString
        }
        return deviceEnvString
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun refreshDeviceEnvCache() {
        // The unlocked test in getDeviceEnvString is repeated here under the lock, so two callers
        // cannot both start a job.
        synchronized(this) {
            if (cachedEnvString == null && refreshJob == null) {
                refreshJob = GlobalScope.launch(
                    Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                        logger?.logErrorAndSave("DeviceEnvironmentDetector", throwable, "refreshDeviceEnv failed", false)
                    }
                ) {
                    // The finally block clears refreshJob even on failure, so a later call can
                    // start another refresh. buildDeviceEnvString returns "" instead of throwing,
                    // and that non-null value stops further refreshes.
                    try {
                        cachedEnvString = buildDeviceEnvString()
                    } finally {
                        refreshJob = null
                    }
                }
            }
        }
    }

    @JvmStatic
    private fun buildDeviceEnvString(): String {
        val startTimeMillis = System.currentTimeMillis()
        // There are 18 single-digit positions: board, emulator, multi-open, hook code, signature
        // valid, install location, app debuggable, rooted, developer mode, ADB, VPN,
        // accessibility, probe type, cloud-phone type, no SIM, system debuggable, unusual ROM and
        // tampered. Example: hook code 2 with a valid signature and normal install location, and
        // everything else false, gives "000211000000000000".
        val deviceEnvString = try {
            buildString {
                append(if (runCatching { isBoardPhoneFlag() }.getOrNull() ?: false) "1" else "0")
                append(if (runCatching { isEmulatorFlag() }.getOrNull() ?: false) "1" else "0")
                append(if (runCatching { isMultiOpenFlag() }.getOrNull() ?: false) "1" else "0")
                append((runCatching { getHookType() }.getOrNull() ?: 0).toString())
                // If a getter throws because its lazy failed, the signature, install-location and
                // debuggable positions default to 1, and the other positions default to 0.
                append(if (runCatching { isSignatureValidFlag() }.getOrNull() ?: true) "1" else "0")
                append(if (runCatching { isAppSourceFlag() }.getOrNull() ?: true) "1" else "0")
                append(if (runCatching { isAppDebuggableFlag() }.getOrNull() ?: true) "1" else "0")
                append(if (runCatching { isRootedFlag() }.getOrNull() ?: false) "1" else "0")
                append(if (runCatching { isDeveloperModeFlag() }.getOrNull() ?: false) "1" else "0")
                append(if (runCatching { isAdbFlag() }.getOrNull() ?: false) "1" else "0")
                append(if (runCatching { isVpnFlag() }.getOrNull() ?: false) "1" else "0")
                append(if (runCatching { isAccessibilityFlag() }.getOrNull() ?: false) "1" else "0")
                append((runCatching { environmentProbeCache }.getOrNull() ?: 0).toString())
                append((runCatching { getCloudPhoneType() }.getOrNull() ?: 0).toString())
                append(if (runCatching { isNoSimFlag() }.getOrNull() ?: false) "1" else "0")
                append(if (runCatching { isSystemDebuggableFlag() }.getOrNull() ?: false) "1" else "0")
                append(if (runCatching { isUnusualRomFlag() }.getOrNull() ?: false) "1" else "0")
                append(if (runCatching { isTamperedFlag() }.getOrNull() ?: false) "1" else "0")
            }
        } catch (e: Throwable) {
            runCatching { logger?.logErrorAndSave("DeviceEnvironmentDetector", e, "_getDeviceEnvString failed", false) }
            return ""
        }
        runCatching {
            logger?.warn(
                "DeviceEnvironmentDetector",
                "---deviceEnv=$deviceEnvString,time=${System.currentTimeMillis() - startTimeMillis}ms"
            )
        }
        return deviceEnvString
    }

    private fun buildRealTimeEnvString(): String {
        val startTimeMillis = System.currentTimeMillis()
        // This uses the same 18-position layout. Board, emulator, multi-open, signature, install
        // location, debuggable, rooted, cloud-phone, system-debuggable and unusual-ROM come from
        // the caches. Hook code, developer mode, ADB, VPN, accessibility, probe type, SIM and
        // tampered are recomputed. The tampered test still reads hookTypeCache, so a newly
        // detected hook changes position 4 but not position 18 through that path.
        val realTimeDeviceEnvString = try {
            buildString {
                append(if (boardPhoneCache) "1" else "0")
                append(if (emulatorCache) "1" else "0")
                append(if (multiOpenCache) "1" else "0")
                // detectHookFramework catches its own failures. Each rerun that finds a hook sends
                // a remote report again.
                append(detectHookFramework().toString())
                append(if (signatureCache) "1" else "0")
                append(if (appSourceCache) "1" else "0")
                append(if (appDebugCache) "1" else "0")
                append(if (rootedCache) "1" else "0")
                append(if (runCatching { isDeveloperModeEnabled() }.getOrNull() ?: false) "1" else "0")
                append(if (runCatching { isAdbDebugEnabled() }.getOrNull() ?: false) "1" else "0")
                append(if (runCatching { isVpnActive() }.getOrNull() ?: false) "1" else "0")
                append(if (runCatching { isAccessibilityServiceEnabled() }.getOrNull() ?: false) "1" else "0")
                append((runCatching { getEnvironmentProbeType() }.getOrNull() ?: 0).toString())
                append(cloudPhoneTypeCache.toString())
                // hasNoSimCard and isTampered are not wrapped in runCatching, but both catch
                // internally. Any throwable that did escape would make the whole result "".
                append(if (hasNoSimCard()) "1" else "0")
                append(if (systemDebugCache) "1" else "0")
                append(if (unusualRomCache) "1" else "0")
                append(if (isTampered()) "1" else "0")
            }
        } catch (e: Throwable) {
            runCatching { logger?.logErrorAndSave("DeviceEnvironmentDetector", e, "_getRealTimeDeviceEnvString failed", false) }
            return ""
        }
        runCatching {
            logger?.warn(
                "DeviceEnvironmentDetector",
                "全量获取---deviceEnv(realTime)=$realTimeDeviceEnvString,time=${System.currentTimeMillis() - startTimeMillis}ms"
            )
        }
        return realTimeDeviceEnvString
    }
}
