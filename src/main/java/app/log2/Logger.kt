/*
 * Logging contract with short per-level methods, AndSave variants carrying a save flag, and
 * long-name defaults that only forward to the short ones. isLoggable reads LogManager.config on
 * every call: in the second mode only the minimum level counts, in the third mode the logger's
 * moduleName must also be listed in enabledModules, and in any other mode nothing is loggable.
 * isSaveEnabled reads the config's write-to-db flag, so both answers follow config changes at
 * once.
 */
package app.log2

import app.core2.Keys
import app.core2.LogLevel

interface Logger {
    val moduleName: String?

    fun d(tag: String, msg: String?)

    fun dAndSave(tag: String, msg: String?, save: Boolean)

    fun e(tag: String, msg: String?)

    fun eAndSave(tag: String, msg: String?, save: Boolean)

    fun eEx(tag: String, ex: Throwable?, msg: String?)

    fun eExAndSave(tag: String, ex: Throwable?, msg: String?, save: Boolean)

    fun i(tag: String, msg: String?)

    fun iAndSave(tag: String, msg: String?, save: Boolean)

    fun isLoggable(level: LogLevel): Boolean {
        val logConfig = LogManager.config
        val mode = logConfig.mode
        val second = Keys.secondMode
        // Example: in the second mode with minLevel WARN, an INFO call returns false and an ERROR
        // call returns true.
        if (mode == second) {
            return level >= logConfig.minLevel
        }
        // Example: in the third mode a logger whose module is not in enabledModules returns false
        // even for ERROR.
        if (mode != Keys.firstMode && mode == Keys.thirdMode) {
            return logConfig.enabledModules.contains(moduleName) && level >= logConfig.minLevel
        }
        return false
    }

    fun isSaveEnabled(): Boolean {
        return LogManager.config.isWriteToDb
    }

    fun t(tag: String, msg: String?)

    fun v(tag: String, msg: String?)

    fun vAndSave(tag: String, msg: String?, save: Boolean)

    fun w(tag: String, msg: String?)

    fun wAndSave(tag: String, msg: String?, save: Boolean)

    fun wtf(tag: String, msg: String?)

    // Long names of the same calls, used by most callers (logger.info(tag, msg) ...).

    fun verbose(tag: String, msg: String?) = v(tag, msg)

    /**
     * trace maps to t, which in ModuleLogger prints through verbose Android logging.
     */
    fun trace(tag: String, msg: String?) = t(tag, msg)

    fun debug(tag: String, msg: String?) = d(tag, msg)

    fun info(tag: String, msg: String?) = i(tag, msg)

    fun warn(tag: String, msg: String?) = w(tag, msg)

    fun error(tag: String, msg: String?) = e(tag, msg)

    /**
     * Overload with a throwable, routed to eEx just as logError is.
     */
    fun error(tag: String, ex: Throwable?, msg: String?) = eEx(tag, ex, msg)

    fun logError(tag: String, ex: Throwable?, msg: String?) = eEx(tag, ex, msg)

    fun verboseAndSave(tag: String, msg: String?, save: Boolean) = vAndSave(tag, msg, save)

    fun debugAndSave(tag: String, msg: String?, save: Boolean) = dAndSave(tag, msg, save)

    fun infoAndSave(tag: String, msg: String?, save: Boolean) = iAndSave(tag, msg, save)

    fun warnAndSave(tag: String, msg: String?, save: Boolean) = wAndSave(tag, msg, save)

    fun errorAndSave(tag: String, msg: String?, save: Boolean) = eAndSave(tag, msg, save)

    fun logErrorAndSave(tag: String, ex: Throwable?, msg: String?, save: Boolean) = eExAndSave(tag, ex, msg, save)
}
