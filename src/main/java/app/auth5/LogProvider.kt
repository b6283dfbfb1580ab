package app.auth5

import app.log2.Logger

/**
 * Hands out the same logger AuthManager uses, named "core:member".
 */
object LogProvider {
    @JvmStatic
    fun getLog(): Logger {
        return AuthManager.getLog()
    }

    /** The same logger, in the call form MemberStore uses. */
    @JvmStatic
    fun get(): Logger = getLog()
}
