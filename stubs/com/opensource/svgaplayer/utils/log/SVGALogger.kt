// Stand-in for SVGAPlayer's logger switch (com.opensource.svgaplayer.utils.log.SVGALogger).
package com.opensource.svgaplayer.utils.log

/**
 * One volatile switch, off until setLogEnabled turns it on; the setter returns the object so calls
 * can be chained.
 */
object SVGALogger {
    @Volatile
    private var enabled = false

    @JvmStatic
    fun setLogEnabled(isEnabled: Boolean): SVGALogger {
        enabled = isEnabled
        return this
    }

    @JvmStatic
    fun isLogEnabled(): Boolean = enabled
}
