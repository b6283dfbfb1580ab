/*
 * Timing record for one inflated view: its name, cost in milliseconds and XML attributes.
 */
package com.alrivio.apm.core.tools.monitor.experiments.inflate

import com.alrivio.apm.core.tools.monitor.base.BaseData
import java.util.HashMap

class ViewInflateData : BaseData() {

    var costTime: Long = 0

    var viewName: String? = null
    var attributes: HashMap<String, String>

    init {
        attributes = HashMap()
    }
}
