package app.log2

/**
 * 调用 Logger 接口的辅助类
 */
object LogFacade {
    /**
     * Has no module name, so its messages carry no prefix.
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
}
