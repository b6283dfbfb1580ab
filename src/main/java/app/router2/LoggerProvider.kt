/*
 * Reads RouterCore's current logger; when it is null, callers log nothing.
 */
package app.router2

import app.router.util.RouterLogger

internal object LoggerProvider {

    @JvmStatic
    fun getLogger(): RouterLogger? = RouterCore.logger
}
