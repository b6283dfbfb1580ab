/*
 * Tells whether code runs in the app's main process by comparing the current process name with the
 * package name. On API 28 and later the name comes from Application.getProcessName(). Earlier
 * versions read it from this process's cmdline file under /proc. Any failure leaves the name
 * empty, and isMainProcess then reports false.
 */
package app.util

import android.app.Application
import android.content.Context
import android.os.Build
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import apm.ApmLoggerProvider

object ProcessHelper {

    private val TAG = ProcessHelper::class.java.simpleName

    fun getProcessName2(): String {
        var processName = ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName()
        } else {
            var reader: BufferedReader? = null
            try {
                val pid = android.os.Process.myPid()
                // The cmdline file for this pid begins with the process name, so its first line is
                // enough.
                reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
                processName = reader.readLine()
                if (!processName.isBlank()) {
                    // cmdline is padded with NUL characters
                    processName = processName.trim { it <= ' ' }
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            } finally {
                try {
                    reader?.close()
                } catch (exception: IOException) {
                    exception.printStackTrace()
                }
            }
        }
        return processName
    }

    fun isMainProcess(context: Context): Boolean {
        val processName = getProcessName2()
        ApmLoggerProvider.getLogger().d(TAG, "isMainProcess :: processName = $processName")
        // A blank name never counts as a match, even with an unusual package name.
        return if (!processName.isBlank()) context.packageName == processName else false
    }
}
