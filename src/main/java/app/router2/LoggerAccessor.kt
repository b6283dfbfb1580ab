/*
 * Gives Java callers static access to RouterCore's current logger, or null.
 */
package app.router2

import app.router.util.RouterLogger

internal object LoggerAccessor {

    @JvmStatic
    fun getLogger(): RouterLogger? = RouterCore.logger
}
