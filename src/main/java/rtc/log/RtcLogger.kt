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
