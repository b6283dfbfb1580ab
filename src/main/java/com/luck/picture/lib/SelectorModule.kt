/*
 * Holds the one logger that the selector classes share.
 */
package com.luck.picture.lib

import app.log2.LogFacade
import app.log2.Logger

object SelectorModule {
    @JvmField
    val logger: Logger = LogFacade.createLogger("core-uikit:selector")
}
