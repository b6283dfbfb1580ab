package rtc.log

import app.log2.LogFacade
import app.log2.Logger

/**
 * One shared logger tagged "core:rtc", created once when the file loads.
 */
private val LOGGER: Logger = LogFacade.createLogger("core:rtc")

fun getLogger(): Logger {
    return LOGGER
}

/** The same logger as a top-level value. */
val rtcLogger: Logger
    get() = LOGGER

/** The same logger in the object form that most callers use (RtcLogger.getLogger()). */
object RtcLogger {
    @JvmStatic
    fun getLogger(): Logger = LOGGER

    val logger: Logger
        @JvmName("logger") get() = LOGGER
}
