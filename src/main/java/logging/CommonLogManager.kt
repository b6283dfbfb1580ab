package logging

import app.common.LogManager
import app.log2.Logger

/**
 * The shared "common" logger, for the base utilities.
 */
object CommonLogManager {
    @JvmStatic
    fun getLogger(): Logger = LogManager.commonLogger
}
