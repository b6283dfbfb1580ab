/*
 * Turns an uncaught Java exception into a text record while keeping the app's handler chain
 * intact. start copies its settings into fields and, on the first call only, saves the current
 * default handler and puts this object in its place. uncaughtException then runs on the crashing
 * thread: it builds the record from those fields, the Build values and CrashReporter, writes it
 * under logDir, hands the path or the text to the reporter, and calls the saved handler last. A
 * crash reads whatever settings the latest start call left.
 */
package app.collector

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Debug
import android.os.Process
import app.crash.CrashReporter
import app.crash2.CrashDumpHandler
import app.tracker.ActivityTracker
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * The Java-layer crash collector that CrashReporter.init starts: it becomes the default uncaught
 * exception handler, writes each uncaught exception as a record file
 * "tombstone_<crash time>_<appId>__<process>.java.xcrash" in the tombstone directory, hands the
 * record to the reporter, and then passes the exception on to the handler that was there before.
 *
 * A record is a header of "Key: 'value'" lines, then sections ("java stacktrace:", "memory
 * info:", "other threads:", "logcat:") and the custom info of CrashReporter; CrashInfoCollector
 * reads it back.
 */
class NativeCrashCollector private constructor() : Thread.UncaughtExceptionHandler {

    companion object {
        /**
         * lazy makes one collector per process, so instanceId and startTime are fixed for the
         * process's lifetime.
         */
        @JvmStatic
        val instance: NativeCrashCollector by lazy { NativeCrashCollector() }

        /** Marks the first line of every record. */
        const val RECORD_BEGIN = "*** *** *** *** *** *** *** *** *** *** *** *** *** *** *** ***"
        const val JAVA_SUFFIX = ".java.xcrash"

        /**
         * SimpleDateFormat is not thread-safe, and this one instance is shared, so buildRecord
         * formats under a lock on it.
         */
        private val timeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
    }

    /**
     * Keeps start from installing the handler twice. A second install would save this object as
     * previousHandler and lose the handler that was there before.
     */
    private var started = false
    private var pid = 0
    private var processName: String? = null
    private var packageName: String? = null
    private var appId: String = ""
    /**
     * Stays empty until start runs; a crash with an empty logDir skips the file and sends the
     * record text to the reporter instead.
     */
    private var logDir: String = ""
    private var enableNativeStack = true
    /**
     * A value of 0 or less means no frame limit, because count then takes the full frame count.
     */
    private var javaDepth = 50
    private var logLimit = 50
    /**
     * In KB. The cut in handleException counts the record's characters, so 200 keeps at most
     * 204800 chars.
     */
    private var maxFileSize = 200
    private var enableSignal = true
    private var enableMemoryDump = true
    private var enableThreads = true
    /**
     * 0 means no cap on the number of threads.
     */
    private var threadLimit = 0
    private var dumpLibs: Array<String> = emptyArray()
    private var javaReporter: CrashDumpHandler? = null
    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    /** Identifies this run of the process in its records. */
    val instanceId: String = UUID.randomUUID().toString()
    /**
     * The time the collector object was first created, which is the first access to instance, not
     * necessarily the process start.
     */
    private val startTime = Date()

    /**
     * Installs the collector once per process. [javaDepth] limits the frames written per
     * throwable, [logLimit] the logcat lines of this process added to a record (0: none),
     * [maxFileSize] (KB) the size of a record; [enableMemoryDump] adds the memory info and
     * [enableThreads] the other threads' stacks (at most [threadLimit] threads when above 0, and
     * only threads whose name contains one of [dumpLibs] when it is not empty). [enableNativeStack]
     * and [enableSignal] are written to the header as the settings of the record.
     */
    @Synchronized
    fun start(
        pid: Int,
        processName: String?,
        packageName: String?,
        appId: String,
        logDir: String,
        enableNativeStack: Boolean,
        javaDepth: Int,
        logLimit: Int,
        maxFileSize: Int,
        enableSignal: Boolean,
        enableMemoryDump: Boolean,
        enableThreads: Boolean,
        threadLimit: Int,
        dumpLibs: Array<String>,
        javaReporter: CrashDumpHandler?
    ) {
        this.pid = pid
        this.processName = processName
        this.packageName = packageName
        this.appId = appId
        this.logDir = logDir
        this.enableNativeStack = enableNativeStack
        this.javaDepth = javaDepth
        this.logLimit = logLimit
        this.maxFileSize = maxFileSize
        this.enableSignal = enableSignal
        this.enableMemoryDump = enableMemoryDump
        this.enableThreads = enableThreads
        this.threadLimit = threadLimit
        this.dumpLibs = dumpLibs
        this.javaReporter = javaReporter
        // The settings above are assigned before this check, so a later start still changes what
        // the installed handler writes.
        if (started) return
        started = true
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // Any failure while recording is printed and swallowed, so the previous handler still runs
        // below.
        try {
            handleException(thread, throwable)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        val previous = previousHandler
        // The identity check stops the collector from calling itself when it was already the
        // default handler.
        if (previous != null && previous !== this) {
            previous.uncaughtException(thread, throwable)
        }
    }

    private fun handleException(thread: Thread, throwable: Throwable) {
        val crashTime = Date()
        val record = buildRecord(thread, throwable, crashTime)
        var path: String? = null
        var emergency: String? = null
        try {
            val dir = File(logDir)
            // The File object is built first; the empty-path check throws into the catch, which
            // sends the record as text.
            if (logDir.isEmpty()) throw IllegalStateException("no tombstone directory")
            dir.mkdirs()
            // For a crash time of 1234 ms, appId "a", no process name and package "p", the file is
            // tombstone_1234_a__p.java.xcrash.
            val file = File(dir, "tombstone_${crashTime.time}_${appId}__${processName ?: packageName ?: "unknown"}$JAVA_SUFFIX")
            val limit = maxFileSize * 1024
            // With maxFileSize 200, a 300000-char record keeps its first 204800 chars; 0 or less
            // writes the whole record.
            file.writeText(if (maxFileSize > 0 && record.length > limit) record.substring(0, limit) else record)
            path = file.absolutePath
        } catch (e: Throwable) {
            // The record could not be written: the reporter gets its text instead.
            emergency = record
        }
        // After the try, only one of path and emergency is non-null; without a reporter the record
        // stays in the file alone.
        javaReporter?.handleCrash(path, emergency)
    }

    private fun buildRecord(thread: Thread, throwable: Throwable, crashTime: Date): String {
        val sb = StringBuilder()
        sb.append(RECORD_BEGIN).append('\n')
        header(sb, "Crash type", "java")
        synchronized(timeFormat) {
            header(sb, "Start time", timeFormat.format(startTime))
            header(sb, "Crash time", timeFormat.format(crashTime))
        }
        header(sb, "App ID", appId)
        header(sb, "App version", CrashReporter.appVersion ?: "")
        header(sb, "Rooted", if (isRooted()) "Yes" else "No")
        header(sb, "API level", Build.VERSION.SDK_INT.toString())
        header(sb, "OS version", Build.VERSION.RELEASE ?: "")
        header(sb, "ABI list", Build.SUPPORTED_ABIS?.joinToString(",") ?: "")
        header(sb, "Manufacturer", Build.MANUFACTURER ?: "")
        header(sb, "Brand", Build.BRAND ?: "")
        header(sb, "Model", Build.MODEL ?: "")
        header(sb, "Build fingerprint", Build.FINGERPRINT ?: "")
        header(sb, "Native stack", if (enableNativeStack) "Yes" else "No")
        header(sb, "Signal", if (enableSignal) "Yes" else "No")
        // tid is the id of the thread running the handler, which is the thread that threw.
        sb.append("pid: ").append(pid).append(", tid: ").append(Process.myTid())
            .append(", name: ").append(thread.name).append("  >>> ").append(processName).append(" <<<\n\n")
        sb.append("java stacktrace:\n").append(stackOf(throwable)).append('\n')
        sb.append("foreground: ").append(if (ActivityTracker.foreground) "yes" else "no").append("\n\n")
        if (enableMemoryDump) {
            sb.append("memory info:\n").append(memoryInfo()).append('\n')
        }
        if (enableThreads) {
            sb.append("other threads:\n").append(otherThreads(thread)).append('\n')
        }
        if (logLimit > 0) {
            sb.append("logcat:\n").append(logcat()).append('\n')
        }
        val custom = CrashReporter.customJson
        // Custom info is written as plain "key: value" lines, without the quotes of the header
        // lines.
        custom.keys().forEach { key -> sb.append(key).append(": ").append(custom.optString(key)).append('\n') }
        sb.append("instance_id: ").append(instanceId).append('\n')
        return sb.toString()
    }

    private fun header(sb: StringBuilder, key: String, value: String) {
        // For example, key "API level" and value "33" give the line: API level: '33'.
        sb.append(key).append(": '").append(value).append("'\n")
    }

    /** The stack of [throwable] and its causes, at most [javaDepth] frames each. */
    private fun stackOf(throwable: Throwable): String {
        val sb = StringBuilder()
        var t: Throwable? = throwable
        var first = true
        val seen = HashSet<Throwable>()
        // seen stops a cause chain that loops back on itself: add returns false for a throwable
        // already printed, which ends the loop.
        while (t != null && seen.add(t)) {
            if (!first) sb.append("Caused by: ")
            sb.append(t.toString()).append('\n')
            val frames = t.stackTrace
            // With javaDepth 50 and 80 frames, 50 "at" lines are written, followed by "... 30
            // more".
            val count = if (javaDepth > 0) minOf(javaDepth, frames.size) else frames.size
            for (i in 0 until count) sb.append("\tat ").append(frames[i]).append('\n')
            if (count < frames.size) sb.append("\t... ").append(frames.size - count).append(" more\n")
            first = false
            t = t.cause
        }
        return sb.toString()
    }

    private fun memoryInfo(): String {
        val runtime = Runtime.getRuntime()
        val sb = StringBuilder()
        sb.append(" Java heap max: ").append(runtime.maxMemory() / 1024).append(" kB\n")
        sb.append(" Java heap total: ").append(runtime.totalMemory() / 1024).append(" kB\n")
        sb.append(" Java heap free: ").append(runtime.freeMemory() / 1024).append(" kB\n")
        // Each probe has its own try, so a failing one drops only its own lines.
        try {
            val mi = Debug.MemoryInfo()
            Debug.getMemoryInfo(mi)
            sb.append(" Total PSS: ").append(mi.totalPss).append(" kB\n")
        } catch (_: Throwable) {
        }
        try {
            val context = CrashReporter.getAppContext()
            // A null context or a service of another type leaves am null, and the system memory
            // line is skipped.
            val am = context?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            if (am != null) {
                val info = ActivityManager.MemoryInfo()
                am.getMemoryInfo(info)
                sb.append(" System available: ").append(info.availMem / 1024).append(" kB, low memory: ")
                    .append(info.lowMemory).append('\n')
            }
        } catch (_: Throwable) {
        }
        return sb.toString()
    }

    private fun otherThreads(crashed: Thread): String {
        val sb = StringBuilder()
        var count = 0
        for ((t, frames) in Thread.getAllStackTraces()) {
            // The crashed thread is skipped because its stack is already in the java stacktrace
            // section.
            if (t === crashed) continue
            // With dumpLibs ["Render"], only threads whose names contain "Render", such as
            // "RenderThread", are kept.
            if (dumpLibs.isNotEmpty() && dumpLibs.none { t.name.contains(it) }) continue
            // The check comes before the increment: with threadLimit 3, three threads are written
            // and the fourth match adds the note instead. Which threads come first follows the
            // map's iteration order.
            if (threadLimit > 0 && count >= threadLimit) {
                sb.append("(more threads not written)\n")
                break
            }
            count++
            sb.append("--- --- --- --- --- --- --- --- --- --- --- --- --- --- --- ---\n")
            sb.append("tid: ").append(t.id).append(", name: ").append(t.name).append(", state: ").append(t.state).append('\n')
            val n = if (javaDepth > 0) minOf(javaDepth, frames.size) else frames.size
            for (i in 0 until n) sb.append("\tat ").append(frames[i]).append('\n')
        }
        return sb.toString()
    }

    private fun logcat(): String {
        return try {
            // -d dumps the buffer and exits, -t keeps the last logLimit lines and --pid limits
            // them to this process; readText blocks until the stream closes.
            val p = Runtime.getRuntime().exec(arrayOf("logcat", "-d", "-t", logLimit.toString(), "--pid", pid.toString()))
            val text = p.inputStream.bufferedReader().use { it.readText() }
            p.destroy()
            text
        } catch (e: Throwable) {
            // A failure becomes a line in the record instead of an exception, so the record is
            // still built.
            val sw = StringWriter()
            PrintWriter(sw).use { pw -> pw.print("(logcat not available: $e)") }
            sw.toString()
        }
    }

    private fun isRooted(): Boolean = try {
        // Reports "Yes" when a su binary exists at any of these paths; a failing check counts as
        // not rooted.
        listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su").any { File(it).exists() }
    } catch (_: Throwable) {
        false
    }
}
