/*
 * Report payload for one slow method call: class, method and duration.
 */
package com.alrivio.apm.core.tools.monitor.jobs.function

import com.alrivio.apm.core.tools.monitor.base.BaseData

class FunctionData : BaseData() {
    var clsName: String? = null
    var funcName: String? = null
    var cost: Long = 0
}
