/*
 * Logs through two paths for the SDK. Every call first forwards to `AppLogger` with the tag
 * prefixed, whatever the configured level. It then writes to Android logcat only when the level
 * given to the constructor passes the threshold check for that call.
 */
package sdk.logging

import android.content.Context
import android.util.Log
import com.telnolio.playlink.logger.PlayLinkLogLevel

/**
 * The constructor level is the logcat threshold: a call reaches logcat when this level's number is
 * not greater than the number of the call's level.
 */
class PlayLinkLogger(context: Context, private val level: PlayLinkLogLevel) {

    init {
        // Runs on every construction, and the context is not kept by this class.
        AppLogger.init(context)
    }

    fun debug(customTag: String, message: String) {
        AppLogger.debug(PLAYLINK_TAG + customTag, message)
        if (level.level <= PlayLinkLogLevel.DEBUG.level) {
            // 调试级别不输出到控制台
            PLAYLINK_TAG + customTag
        }
    }

    fun verbose(customTag: String, message: String) {
        AppLogger.verbose(PLAYLINK_TAG + customTag, message)
        if (level.level <= PlayLinkLogLevel.VERBOSE.level) {
            Log.v(PLAYLINK_TAG + customTag, message)
        }
    }

    fun info(customTag: String, message: String) {
        AppLogger.info(PLAYLINK_TAG + customTag, message)
        if (level.level <= PlayLinkLogLevel.INFO.level) {
            Log.i(PLAYLINK_TAG + customTag, message)
        }
    }

    fun warn(customTag: String, message: String) {
        AppLogger.warn(PLAYLINK_TAG + customTag, message)
        if (level.level <= PlayLinkLogLevel.WARN.level) {
            Log.w(PLAYLINK_TAG + customTag, message)
        }
    }

    fun error(customTag: String, message: String) {
        AppLogger.error(PLAYLINK_TAG + customTag, message)
        if (level.level <= PlayLinkLogLevel.ERROR.level) {
            Log.e(PLAYLINK_TAG + customTag, message)
        }
    }

    /**
     * The throwable goes only to logcat; `AppLogger` receives just the message, so the stack trace
     * is not queued.
     */
    fun errorWithThrowable(customTag: String, message: String, throwable: Throwable) {
        AppLogger.error(PLAYLINK_TAG + customTag, message)
        if (level.level <= PlayLinkLogLevel.ERROR.level) {
            Log.e(PLAYLINK_TAG + customTag, message, throwable)
        }
    }

    /**
     * Uses the bare tag `PlayLinkSDK` with no colon, unlike the other methods, which prepend
     * `PLAYLINK_TAG`.
     */
    fun logFragmentError() {
        AppLogger.error("PlayLinkSDK", "cannot remove fragment")
        if (level.level <= PlayLinkLogLevel.ERROR.level) {
            Log.e("PlayLinkSDK", "cannot remove fragment")
        }
    }

    private companion object {
        /**
         * Prepended to each custom tag: for example, `Player` becomes `PlayLinkSDK:Player`.
         */
        const val PLAYLINK_TAG = "PlayLinkSDK:"
    }

}
