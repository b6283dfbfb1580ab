/*
 * Holds the shared logger for market tracking under the "core:market" name.
 */
package app.analytics2

import app.log2.LogFacade
import app.log2.Logger

object MarketLoggerHolder {
    val logger: Logger = LogFacade.createLogger("core:market")
}
