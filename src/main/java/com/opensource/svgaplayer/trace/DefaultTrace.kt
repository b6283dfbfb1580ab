/*
 * Default ISvgaTrace that fills a fresh parameter map from the optional lambda and logs only the
 * event name and its "name" and "error" entries at error level.
 */
package com.opensource.svgaplayer.trace

import com.opensource.svgaplayer.utils.log.LogUtils
import java.util.HashMap

class DefaultTrace : ISvgaTrace {
    private val TAG = DefaultTrace::class.java.simpleName
    override fun track(eventName: String, query: (HashMap<String, String>.() -> Unit)?) {
        val param = HashMap<String, String>()
        query?.invoke(param)
        LogUtils.error(TAG, "track:: eventName=$eventName, svgaName=${param["name"]}, error=${param["error"]}")
    }
}
