/*
 * Holds one shared module logger created under the module name log.
 */
package app.log2

object AppLogHolder {
    val logger: Logger = LogFacade.createLogger("log")

}
