/*
 * Exposes UiKitModule's logger as a static property for Java callers.
 */
package app.uikit

import app.log2.Logger

object UiKitLogs {
    @JvmStatic
    val logger: Logger
        get() = UiKitModule.logger
}
