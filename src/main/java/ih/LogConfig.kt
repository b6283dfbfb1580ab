/*
 * Holds mutable logging settings: the mode from Keys, a verbose minimum level, no enabled modules,
 * database writing off and a 5000-line database cap by default.
 */
package ih

import app.core2.Keys
import app.core2.LogLevel
import java.util.HashSet

data class LogConfig(
    var mode: Int = Keys.getFirstMode(),
    var debug: Boolean = false,
    var minLevel: LogLevel = LogLevel.VERBOSE,
    var enabledModules: HashSet<String> = HashSet(),
    var writeToDb: Boolean = false,
    var maxDbLineCount: Long = 5000L,
    var enableDbForMultiProcess: Boolean = false
) {
    // Read under these names by LogManager, LogDb and LogQueue.
    val isDebug: Boolean get() = debug
    val isWriteToDb: Boolean get() = writeToDb
    val isEnableDbForMultiProcess: Boolean get() = enableDbForMultiProcess
    /**
     * Another name for maxDbLineCount; both read the same field.
     */
    val maxLogCount: Long get() = maxDbLineCount
}
