/*
 * Finds the current process name and whether it is the app's main process, and caches both after
 * the first successful lookup. The name comes from Application.getProcessName on API 28 and later,
 * and from /proc/<pid>/cmdline on older versions. initialize is synchronized and runs from the
 * object's init block, and again from either getter while the object is not yet initialized. The
 * initialized flag is set only when a non-blank name was read and LogManager.context is non-null,
 * so later calls retry until both hold.
 */
package app.process

import android.app.Application
import android.os.Build
import app.log2.LogManager
import app.log2.AppLogHolder.logger
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

object ProcessInfo {
    private val TAG = ProcessInfo::class.java.simpleName

    private var processName: String = ""

    @JvmStatic
    private var mainProcess: Boolean = false

    @Volatile
    @JvmStatic
    private  var initialized = false

    fun readProcessName(): String? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            var reader: BufferedReader? = null
            var processName = ""
            try {
                val pid = android.os.Process.myPid()
                reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
                processName = reader.readLine()
                if (!processName.isBlank()) {
                    // cmdline is padded with control characters such as NUL
                    processName = processName.trim { it <= ' ' }
                }
            } catch (e: Throwable) {
                // Any failure while reading falls through to the finally block and returns the
                // empty name.
                e.printStackTrace()
            } finally {
                try {
                    reader?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            processName
        }
    }

    fun getProcessName(): String {
        if (!initialized) initialize()
        return processName
    }

    val isMainProcess: Boolean
        get() {
            if (!initialized) initialize()
            return mainProcess
        }

    @Synchronized
    fun initialize() {
        logger.i(TAG, "initialized()")

        if (initialized) {
            logger.d(TAG, "initialize :: already initialized, skipped")
            return
        }
        // This runs inside the synchronized block, so two threads calling at once read the name
        // only once.
        processName = readProcessName().orEmpty()
        logger.d(TAG, "initialize :: processName = $processName")

        if (processName.isBlank()) return
        // The main process carries the package name as its process name, so the two are compared
        // for equality.
        LogManager.context?.let { context ->
            mainProcess = context.packageName == processName
            logger.d(TAG, "initialize :: isMainProcess = $mainProcess")
            initialized = true
        }
    }

    init { initialize() }
}
