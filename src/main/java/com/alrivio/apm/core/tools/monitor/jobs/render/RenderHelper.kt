/*
 * Internal singleton that groups two parameterless render recording calls returning nothing.
 */
package com.alrivio.apm.core.tools.monitor.jobs.render

internal object RenderHelper {
    fun recordActivityLoad() {}

    fun recordLayoutInflate() {
    }
}
