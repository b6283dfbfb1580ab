package logging

import app.log2.LogFacade

/**
 * Static logging into the app log (no module prefix), for code that keeps no logger of its own.
 */
object Logger {

    /** The logger itself, for callers that hold it (Logger.instance.log(...)). */
    val instance: Logger
        get() = this

    @JvmStatic
    fun log(tag: String, msg: String?) = LogFacade.defaultLogger.i(tag, msg)

    /** A line without a tag of its own, logged under "Logger". */
    @JvmStatic
    fun log(msg: String?) = LogFacade.defaultLogger.i("Logger", msg)

    @JvmStatic
    fun v(tag: String, msg: String?) = LogFacade.defaultLogger.v(tag, msg)

    @JvmStatic
    fun d(tag: String, msg: String?) = LogFacade.defaultLogger.d(tag, msg)

    @JvmStatic
    fun i(tag: String, msg: String?) = LogFacade.defaultLogger.i(tag, msg)

    @JvmStatic
    fun w(tag: String, msg: String?) = LogFacade.defaultLogger.w(tag, msg)

    @JvmStatic
    fun e(tag: String, msg: String?) = LogFacade.defaultLogger.e(tag, msg)
}
