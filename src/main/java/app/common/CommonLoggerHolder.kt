package app.common

import app.log2.LogFacade
import app.log2.Logger

internal object CommonLoggerHolder {
    val logger: Logger = LogFacade.createLogger("common")
}

/**
 * Public top-level accessor to the single logger tagged "common".
 */
val logger: Logger
    get() = CommonLoggerHolder.logger
