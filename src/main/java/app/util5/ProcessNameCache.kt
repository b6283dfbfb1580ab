/*
 * Returns the current process name through a ValueCache, producing it in the getOrCreate lambda
 * and turning a null result into "". From Android P the platform call supplies the name. Older
 * versions read the first line of /proc/<pid>/cmdline, log any failure, and pass the reader,
 * possibly null, to IoUtils.closeQuietly in finally.
 */
package app.util5

import android.app.Application
import android.os.Build
import app.common.CommonLoggerHolder
import app.text.isNullish
import com.alrivio.base.common.utils.ValueCache
import java.io.BufferedReader
import java.io.FileReader

object ProcessNameCache {
    private val cachedProcessName = ValueCache("")

    fun getProcessName(): String {
        return cachedProcessName.getOrCreate {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return@getOrCreate Application.getProcessName()
            }
            var processName: String? = null
            var bufferedReader: BufferedReader? = null
            try {
                val pid = android.os.Process.myPid()
                bufferedReader = BufferedReader(FileReader("/proc/$pid/cmdline"))
                processName = bufferedReader.readLine()
                if (!processName.isNullish()) {
                    // cmdline ends the name with NUL bytes, which readLine keeps; trimming every
                    // character up to a space removes them along with whitespace.
                    processName = processName.trim { it <= ' ' }
                }
            } catch (throwable: Throwable) {
                CommonLoggerHolder.commonLogger.error("getCurrentProcessName", throwable, "获取进程名称失败")
            } finally {
                IoUtils.closeQuietly(bufferedReader, "getCurrentProcessName")
            }
            processName
        } ?: ""
    }
}
