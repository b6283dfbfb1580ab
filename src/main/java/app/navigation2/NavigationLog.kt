/*
 * Holds one shared logger, tagged core:navigation, for navigation code.
 */
package app.navigation2

import app.log2.LogFacade

object NavigationLog {
    val logger = LogFacade.createLogger("core:navigation")
}
