/*
 * Holds the mutable settings that CrashReporter.init reads to set up crash collection. The
 * settings fall into four groups: Java-side collector options, native handler options, buffer and
 * limit values, and reporter callbacks. init passes them field by field to
 * NativeCrashSettings.setup, NativeCrashCollector.start and NativeCrashHandler.install. Fields are
 * @JvmField vars, so Java callers can set them directly before init. debug is also read live
 * through shouldKeepLog.
 */
package app.crash

import app.crash2.CrashDumpHandler
import app.crash2.SignalHook
import app.crash3.DefaultCrashDumpHandler

class CrashConfig {
    // 基础配置
    @JvmField var debug: Boolean = false
    /**
     * setConfig stores this under the customJson key "code_tag", using "" when null.
     */
    @JvmField var userId: String? = null
    /**
     * setConfig stores this under the customJson key "member_id", using "" when null.
     */
    @JvmField var codeTag: String? = null
    /**
     * When blank, setConfig replaces it with AppUtils.getAppId, or "" if that returns null.
     */
    @JvmField var appId: String = ""
    /**
     * When blank, setConfig fills in the tombstones folder under the app's filesDir.
     */
    @JvmField var tombstoneDir: String = ""
    @JvmField var timeoutMillis: Int = 5000
    @JvmField var reservedFileCount: Int = 0

    // Buffer 配置
    @JvmField var bufferSize: Int = 128

    // Java 层 crash 收集配置
    @JvmField var enableJava: Boolean = true
    @JvmField var maxRecords: Int = 10
    @JvmField var javaDepth: Int = 50
    @JvmField var logLimit: Int = 50
    @JvmField var maxFileSize: Int = 200
    @JvmField var enableSignal: Boolean = true
    @JvmField var enableMemoryDump: Boolean = true
    @JvmField var enableThreads: Boolean = true
    @JvmField var enableNativeStack: Boolean = true
    @JvmField var threadLimit: Int = 0
    /**
     * A null value is passed to the collector as an empty array.
     */
    @JvmField var dumpLibs: Array<String>? = null

    // Java 层回调
    @JvmField var javaReporter: CrashDumpHandler? = DefaultCrashDumpHandler()

    // Native 层基础配置
    @JvmField var enableLogcat: Boolean = true
    @JvmField var enableAnr: Boolean = true
    @JvmField var nativeMaxRecords: Int = 10
    @JvmField var nativeMaxLines: Int = 50
    @JvmField var nativeMaxEvents: Int = 50
    @JvmField var nativeMaxFileSize: Int = 200

    // Native 层高级配置
    @JvmField var enableFdDump: Boolean = true
    @JvmField var enableMaps: Boolean = true
    @JvmField var enableRegisters: Boolean = true
    @JvmField var enableBacktrace: Boolean = true
    @JvmField var enableLogs: Boolean = true

    @JvmField var fdLimit: Int = 0
    @JvmField var nativeLibs: Array<String>? = null

    // Native 层回调
    @JvmField var nativeReporter: CrashDumpHandler? = DefaultCrashDumpHandler()

    /**
     * Even with enableJava and enableLogcat off, this flag alone triggers activity tracking and
     * native handler install.
     */
    @JvmField var enableJavaStack: Boolean = true
    @JvmField var enableNativeDump: Boolean = true
    @JvmField var enableNativeLog: Boolean = true
    @JvmField var nativeCount: Int = 10
    @JvmField var nativeLines: Int = 50
    @JvmField var nativeEvents: Int = 50
    @JvmField var nativeSize: Int = 200
    @JvmField var enableOom: Boolean = true
    @JvmField var enableSigQuit: Boolean = true
    /**
     * Defaults to null, unlike the other two reporters, and is passed as the last argument to
     * NativeCrashHandler.install.
     */
    @JvmField var reporter: CrashDumpHandler? = null

    /**
     * Always null here, so NativeCrashHandler.install receives no signal hook.
     */
    fun getSignalHook(): SignalHook? {
        return null
    }

    companion object {
        /**
         * Whether a crash record stays (renamed with a "_" prefix) after it was uploaded: only
         * with the debug config; scanLocalRecords skips such kept records.
         */
        @JvmStatic
        fun shouldKeepLog(): Boolean = CrashReporter.config.debug
    }

    /**
     * Lists only three fields; setConfig logs it when debug is on.
     */
    override fun toString(): String {
        return "CrashConfig(debug=$debug,userId=$userId,codeTag=$codeTag)"
    }
}
