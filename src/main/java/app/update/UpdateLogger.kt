/*
 * Creates the shared logger under the "core-update" name for this package's code.
 */
package app.update

import app.log2.LogFacade
import app.log2.Logger

val logger: Logger = LogFacade.createLogger("core-update")
