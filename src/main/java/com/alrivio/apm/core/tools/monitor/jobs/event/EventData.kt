/*
 * Report payload that adds one event string to the fields of BaseData.
 */
package com.alrivio.apm.core.tools.monitor.jobs.event

import com.alrivio.apm.core.tools.monitor.base.BaseData

class EventData : BaseData() {
    var event: String? = null
}
