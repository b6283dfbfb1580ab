/*
 * Sink for named trace events whose parameters a lambda fills.
 */
package com.opensource.svgaplayer.trace

import java.util.HashMap

interface ISvgaTrace {
    fun track(eventName : String, query: (HashMap<String, String>.() -> Unit)? = null)
}
