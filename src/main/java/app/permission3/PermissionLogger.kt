package app.permission3

import app.log2.LogFacade
import app.log2.Logger

/**
 * Centralized logger instance for permission module.
 */
object PermissionLogger {
    /**
     * JvmStatic lets Java code call PermissionLogger.getLogger() without going through INSTANCE.
     */
    @JvmStatic
    val logger: Logger = LogFacade.createLogger("core-permission")
}
