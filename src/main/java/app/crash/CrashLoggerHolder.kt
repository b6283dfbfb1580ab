/*
 * Exposes CrashReporter's logger as a static getter for Java callers.
 */
package app.crash

import app.log2.Logger

object CrashLoggerHolder {
    @JvmStatic
    val logger: Logger
        get() = CrashReporter.logger
}
