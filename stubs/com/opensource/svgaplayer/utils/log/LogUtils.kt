// Stand-in for SVGAPlayer's log helper (com.opensource.svgaplayer.utils.log.LogUtils): writes to
// android.util.Log while SVGALogger is enabled; errors are always written.
package com.opensource.svgaplayer.utils.log

import android.util.Log

object LogUtils {
    private const val PREFIX = "SVGA-"

    @JvmStatic
    fun verbose(tag: String, msg: String) {
        if (SVGALogger.isLogEnabled()) Log.v(PREFIX + tag, msg)
    }

    @JvmStatic
    fun debug(tag: String, msg: String) {
        if (SVGALogger.isLogEnabled()) Log.d(PREFIX + tag, msg)
    }

    @JvmStatic
    fun info(tag: String, msg: String) {
        if (SVGALogger.isLogEnabled()) Log.i(PREFIX + tag, msg)
    }

    @JvmStatic
    fun warn(tag: String, msg: String) {
        if (SVGALogger.isLogEnabled()) Log.w(PREFIX + tag, msg)
    }

    /**
     * Written even while logging is off, unlike SVGAPlayer, which drops errors too until logging
     * is enabled.
     */
    @JvmStatic
    fun error(tag: String, msg: String) {
        Log.e(PREFIX + tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String, error: Throwable?) {
        Log.e(PREFIX + tag, msg, error)
    }
}
