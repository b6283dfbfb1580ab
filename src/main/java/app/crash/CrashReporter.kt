/*
 * Sets up crash collection once per process. init stores the application context and applies a
 * config. It feeds the config to native settings, an activity tracker, a Java-side collector and a
 * native handler. On the main process it then queues a background scan of the tombstone directory
 * for earlier records. setConfig needs appContext to be set first, because it dereferences the
 * context to fill in appId and tombstoneDir. Shared state such as config, tombstoneDir and
 * customJson lives in this singleton and is read later by ScanLocalRecordsTask and
 * CrashConfig.shouldKeepLog.
 */
package app.crash

import android.app.Application
import android.content.Context
import app.collector.NativeCrashCollector
import app.crash2.CrashDumpHandler
import app.log2.LogFacade
import app.log2.Logger
import app.tracker.ActivityTracker
import app.util5.AppUtils
import app.tracker.NativeCrashSettings
import app.tracker.PackageNameUtils
import com.alrivio.apm.core.tools.base.utils.TaskScheduler
import com.alrivio.micrash.micrash.handler.NativeCrashHandler
import org.json.JSONObject
import java.io.File
import java.lang.ref.WeakReference

object CrashReporter {
    private val TAG: String = CrashReporter::class.java.simpleName
    val logger: Logger = LogFacade.createLogger("base:apm:crash")

    // 静态属性
    @JvmField var appContext: WeakReference<Context?>? = null
    /**
     * Holds the package name, or "unknown", rather than the process name that init logs.
     */
    @JvmField var processName: String? = null
    @JvmField var appVersion: String? = null
    /**
     * Copied from the config in setConfig; while it is null, ScanLocalRecordsTask returns without
     * scanning.
     */
    @JvmField var tombstoneDir: String? = null
    @JvmField var nativeLibraryDir: String? = null
    /**
     * setConfig sets this to the config's nativeReporter.
     */
    @JvmField var sharedReporter: CrashDumpHandler? = null
    @JvmField var initialized: Boolean = false

    // 自定义信息
    @JvmField val customInfo: HashMap<String, String> = HashMap()
    @JvmField var customJson: JSONObject = JSONObject()

    // 配置对象
    @JvmField var config: CrashConfig = CrashConfig()

    /**
     * Runs on first access to the object; Errors are caught and printed, so a missing library does
     * not stop the singleton from loading.
     */
    init {
        try {
            System.loadLibrary("mi_crash_test")
        } catch (e: Error) {
            e.printStackTrace()
        } catch (_: Throwable) {
        }
    }

    // 工具方法
    fun getAppContext(): Context? = this.appContext?.get()

    /**
     * Returns 0 when already initialized or when the native handler is not installed; otherwise
     * returns NativeCrashHandler.install's result.
     */
    @JvmStatic
    fun init(context: Context, config: CrashConfig?): Int {
        var ret = 0
        if (initialized) {
            logger.warn(TAG, "init :: already init, skipped")
            return 0
        }
        // Set before any work, so a second call is skipped even if this one throws partway
        // through.
        initialized = true

        val pid = android.os.Process.myPid()
        val name = AppUtils.currentProcessName()
        logger.debug(TAG, "init :: process = $name($pid)")
        // Must come before setConfig, which reads this context and throws if it is absent.
        appContext = WeakReference(if (context is Application) context else context.applicationContext)

        // 设置用户配置
        if (config != null) {
            // With a null config, the current default config gets its appId and tombstoneDir
            // filled in instead.
            setConfig(config)
        } else {
            setConfig(this.config)
        }

        // 设置动态配置
        val pkgName: String = context.packageName
        processName = pkgName
        // Overrides processName with "unknown" when PackageNameUtils flags the package name.
        if (PackageNameUtils.isUnknown(pkgName)) {
            processName = "unknown"
        }
        nativeLibraryDir = context.applicationInfo.nativeLibraryDir

        // Read after setConfig so that the filled-in appId and tombstoneDir are used below.
        val currentConfig = this.config

        // 设置配置参数
        NativeCrashSettings.setup(
            currentConfig.tombstoneDir,
            currentConfig.maxRecords,
            currentConfig.nativeMaxRecords,
            currentConfig.nativeCount,
            currentConfig.reservedFileCount,
            currentConfig.bufferSize,
            currentConfig.timeoutMillis
        )

        // 监听 activity 生命周期事件
        if (currentConfig.enableJava || currentConfig.enableLogcat || currentConfig.enableJavaStack) {
            // Only an Application can be registered; with any other Context, no tracking happens
            // even when the flags are set.
            if (context is Application) {
                ActivityTracker.register(context)
            }
        }

        // 启动Java层collector
        if (currentConfig.enableJava) {
            val collector = NativeCrashCollector.instance
            collector.start(
                pid,
                name,
                processName,
                currentConfig.appId,
                currentConfig.tombstoneDir,
                currentConfig.enableNativeStack,
                currentConfig.javaDepth,
                currentConfig.logLimit,
                currentConfig.maxFileSize,
                currentConfig.enableSignal,
                currentConfig.enableMemoryDump,
                currentConfig.enableThreads,
                currentConfig.threadLimit,
                currentConfig.dumpLibs ?: emptyArray(),
                currentConfig.javaReporter
            )
        }

        // 初始化 Native crash handler
        if (currentConfig.enableLogcat || currentConfig.enableJavaStack) {
            // Always null with CrashConfig's own getSignalHook.
            var sigHook = currentConfig.getSignalHook()
            ret = NativeCrashHandler.install(
                context,
                sigHook,
                processName ?: "",
                currentConfig.appId,
                currentConfig.tombstoneDir,
                currentConfig.enableLogcat,
                currentConfig.enableAnr,
                currentConfig.nativeMaxLines,
                currentConfig.nativeMaxEvents,
                currentConfig.nativeMaxFileSize,
                currentConfig.enableFdDump,
                currentConfig.enableMaps,
                currentConfig.enableRegisters,
                currentConfig.enableBacktrace,
                currentConfig.enableLogs,
                currentConfig.fdLimit,
                currentConfig.nativeLibs ?: emptyArray(),
                currentConfig.nativeReporter,
                currentConfig.enableJavaStack,
                currentConfig.enableNativeDump,
                currentConfig.enableNativeLog,
                currentConfig.nativeLines,
                currentConfig.nativeEvents,
                currentConfig.nativeSize,
                currentConfig.enableOom,
                currentConfig.enableSigQuit,
                currentConfig.reporter
            )
        }

        // Called after the collector and handler have had their chance to start, whichever flags
        // were on.
        NativeCrashSettings.finish()

        // 只在主进程扫描本地 crash 记录
        if (AppUtils.isMainProcess(context)) {
            // The scan goes to the task scheduler, so init returns without waiting for it.
            logger.info(TAG, "init :: scanning local crash records")
            scanLocalRecords(currentConfig.nativeReporter, currentConfig.javaReporter)
        } else {
            logger.info(TAG, "init :: non-main process, skipped scan local records")
        }

        logger.debug(TAG, "init :: end")
        return ret
    }

    // 通用方法 - 添加自定义信息
    @JvmStatic
    fun putCustomInfo(key: String, value: String) {
        // A repeated key replaces the earlier value.
        customJson.put(key, value)
    }

    // 便捷方法 - 设置通用ID
    @JvmStatic
    fun setCodeTag(id: String) {
        putCustomInfo("code_tag", id)
    }

    @JvmStatic
    fun setMemberId(codeTag: String) {
        putCustomInfo("member_id", codeTag)
    }

    // 便捷方法 - 设置配置
    @JvmStatic
    fun setConfig(config: CrashConfig) {
        // Replaced before any checks, so later code reads this object even if a step below throws.
        this.config = config
        // Note the keys: userId goes under "code_tag" and codeTag under "member_id".
        setCodeTag(config.userId ?: "")
        setMemberId(config.codeTag ?: "")

        // 配置上报对象
        sharedReporter = config.nativeReporter

        // 补全 appId 与 tombstone 目录
        val context = getAppContext()!!
        // Mutates the caller's config object, so the filled-in value stays visible to it.
        if (config.appId.isBlank()) {
            config.appId = AppUtils.getAppId(context) ?: ""
        }
        if (config.tombstoneDir.isBlank()) {
            config.tombstoneDir = "${context.filesDir}${File.separator}tombstones"
        }
        tombstoneDir = config.tombstoneDir
        if (config.debug) {
            logger.info(TAG, "setConfig :: config = $config")
        }
    }

    // 通过 lambda 修改当前配置后初始化
    fun configure(context: Context, config: (CrashConfig) -> Unit) {
        // Mutates the current config in place; if init already ran, init returns 0 and the
        // collectors do not see the changes.
        val crashConfig = this.config
        config.invoke(crashConfig)
        init(context, crashConfig)
    }

    // 扫描本地crash日志
    fun scanLocalRecords(nativeReporter: CrashDumpHandler?, javaReporter: CrashDumpHandler?) {
        // Arguments are reordered to match the task's constructor, which takes the Java reporter
        // first.
        TaskScheduler.execute(ScanLocalRecordsTask(javaReporter, nativeReporter))
    }

    // 扫描本地日志任务类 - 使用Java Runnable接口
    class ScanLocalRecordsTask(
        private val javaReporter: CrashDumpHandler?,
        private val nativeReporter: CrashDumpHandler?
    ) : Runnable {
        override fun run() {
            try {
                logger.info(TAG, "scanLocalRecords :: scanning dir = $tombstoneDir")
                // Read when the task runs, not when it was queued.
                val dir = tombstoneDir ?: return

                // listFiles gives null for a missing directory or a read error; the ?. below then
                // skips the loop.
                val files = File(dir).listFiles()

                files?.forEach { file ->
                    when {
                        // Checked first, so a kept record such as "_a.java.xcrash" is never handed
                        // to a reporter again.
                        file.name.startsWith("_") -> {
                            logger.verbose(TAG, "scanLocalRecords :: skipped debug record ${file.name}")
                        }
                        file.name.endsWith(".java.xcrash") -> {
                            logger.debug(TAG, "scanLocalRecords :: spot java record ${file.name}")
                            // The second argument is always null for records found by the scan.
                            javaReporter?.handleCrash(file.absolutePath, null)
                        }
                        file.name.endsWith(".native.xcrash") -> {
                            logger.debug(TAG, "scanLocalRecords :: spot native record ${file.name}")
                            nativeReporter?.handleCrash(file.absolutePath, null)
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception ends the scan; records not yet reached wait for the next init.
                logger.logError(TAG, e, "scanLocalRecords :: exception")
                e.printStackTrace()
            }
        }
    }
}
