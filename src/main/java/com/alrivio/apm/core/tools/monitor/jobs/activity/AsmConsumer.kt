/*
 * Offers one entry point taking an operation label and optional target; its body does nothing.
 */
package com.alrivio.apm.core.tools.monitor.jobs.activity

object AsmConsumer {
    fun post(op: String, target: Any?) {
    }
}
