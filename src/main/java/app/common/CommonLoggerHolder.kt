package app.common

import app.log2.LogFacade
import app.log2.Logger

internal object CommonLoggerHolder {
    val logger: Logger = LogFacade.createLogger("common")

    /** The same logger under the name most callers use. */
    val commonLogger: Logger
        get() = logger
}

/**
 * Public top-level accessor to the single logger tagged "common".
 */
val logger: Logger
    get() = CommonLoggerHolder.logger

/** The same logger under the name most callers use. */
val commonLogger: Logger
    get() = CommonLoggerHolder.logger
