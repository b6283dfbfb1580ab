/*
 * One shared image-loader logger, reachable from Java as a field or a static getter.
 */
package app.media

import app.log2.LogFacade
import app.log2.Logger

object ImageLoaderTags {
    @JvmField
    val LOGGER = LogFacade.createLogger("base-media:imageloader")

    @JvmStatic
    fun getLogger(): Logger = LOGGER
}
