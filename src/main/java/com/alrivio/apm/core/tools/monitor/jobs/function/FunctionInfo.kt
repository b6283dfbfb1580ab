/*
 * Start and end times of one method call, kept per class during startup.
 */
package com.alrivio.apm.core.tools.monitor.jobs.function

import java.io.Serializable

class FunctionInfo : Serializable {
    var funName: String? = null
    var startAt: Long = 0
    var endAt: Long = 0
}
