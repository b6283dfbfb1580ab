/*
 * Static logging entry points that forward every call to one shared default ModuleLogger, which
 * has no module name, so its lines carry no prefix. createLogger and getLogger instead build a new
 * ModuleLogger on each call with the given module name set, giving per-module loggers such as
 * those kept by the holder objects. The long names are thin aliases: log, logI and logInfo all
 * reach the same info level as info, and logError and errorAndSave reach eEx and eAndSave.
 */
package app.log2

/**
 * 调用 Logger 接口的辅助类
 */
object LogFacade {
    /**
     * Its moduleName is never set here, so getPrefix returns an empty string for all lines logged
     * through the facade.
     */
    @JvmField
    val defaultLogger = ModuleLogger()

    @JvmStatic
    fun e(tag: String, msg: String?) {
        defaultLogger.e(tag, msg)
    }

    @JvmStatic
    fun eEx(tag: String, ex: Throwable?, msg: String?) {
        defaultLogger.eEx(tag, ex, msg)
    }

    @JvmStatic
    fun eAndSave(tag: String, msg: String?, save: Boolean) {
        defaultLogger.eAndSave(tag, msg, save)
    }

    @JvmStatic
    fun i(tag: String, msg: String?) {
        defaultLogger.i(tag, msg)
    }

    @JvmStatic
    fun createLogger(moduleName: String?): Logger {
        // A fresh instance every call; two calls with the same name give two separate loggers, so
        // callers keep the result, as the holder objects do.
        val logger = ModuleLogger()
        logger.moduleName = moduleName
        return logger
    }

    @JvmStatic
    fun d(tag: String, msg: String?) {
        defaultLogger.d(tag, msg)
    }

    @JvmStatic
    fun v(tag: String, msg: String?) {
        defaultLogger.v(tag, msg)
    }

    @JvmStatic
    fun w(tag: String, msg: String?) {
        defaultLogger.w(tag, msg)
    }

    @JvmStatic
    fun wtf(tag: String, msg: String?) {
        defaultLogger.wtf(tag, msg)
    }

    // Long names of the same calls, used by most callers (LogFacade.info(TAG, msg) ...).

    @JvmStatic
    fun getInstance(): Logger = defaultLogger

    /**
     * Same as createLogger, with no caching by name.
     */
    @JvmStatic
    fun getLogger(moduleName: String?): Logger = createLogger(moduleName)

    @JvmStatic
    fun verbose(tag: String, msg: String?) = defaultLogger.verbose(tag, msg)

    @JvmStatic
    fun debug(tag: String, msg: String?) = defaultLogger.debug(tag, msg)

    @JvmStatic
    fun info(tag: String, msg: String?) = defaultLogger.info(tag, msg)

    /**
     * No separate level: log, logI and logInfo all print at info level.
     */
    @JvmStatic
    fun log(tag: String, msg: String?) = defaultLogger.info(tag, msg)

    @JvmStatic
    fun logI(tag: String, msg: String?) = defaultLogger.info(tag, msg)

    @JvmStatic
    fun logInfo(tag: String, msg: String?) = defaultLogger.info(tag, msg)

    @JvmStatic
    fun warn(tag: String, msg: String?) = defaultLogger.warn(tag, msg)

    @JvmStatic
    fun error(tag: String, msg: String?) = defaultLogger.error(tag, msg)

    /**
     * Takes the throwable first, unlike eEx's argument order in most call sites of the long names.
     */
    @JvmStatic
    fun logError(tag: String, ex: Throwable?, msg: String?) = defaultLogger.logError(tag, ex, msg)

    @JvmStatic
    fun errorAndSave(tag: String, msg: String?, save: Boolean) = defaultLogger.errorAndSave(tag, msg, save)
}

/** A logger whose lines carry the module name [moduleName]; the same as LogFacade.createLogger. */
fun createLogger(moduleName: String?): Logger = LogFacade.createLogger(moduleName)
