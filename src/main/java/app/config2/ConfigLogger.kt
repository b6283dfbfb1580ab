package app.config2

import app.log2.LogFacade
import app.log2.Logger

/**
 * Shared package logger; callers pass their own tag.
 */
val logger: Logger = LogFacade.createLogger("feature:config")

/** The same logger in the object form some callers use (ConfigLogger.logger). */
object ConfigLogger {
    val logger: Logger
        @JvmName("logger") get() = app.config2.logger
}
