/*
 * Holds one shared Logger tagged "feature:login" for the login code.
 */
package app.login

import app.log2.LogFacade
import app.log2.Logger

object LoginLog {

    val logger: Logger = LogFacade.createLogger("feature:login")
}
