/*
 * Forwards info messages to LogFacade's debug level, with the tag prefixed by GameFish-.
 */
package app.log3

import app.log2.LogFacade

object GameLogger {

    fun logInfo(tag: String, msg: String) {
        LogFacade.debug("GameFish-$tag", msg)
    }

    fun logError(tag: String, msg: String, throwable: Throwable) {
        // Errors are not reported.
    }
}
