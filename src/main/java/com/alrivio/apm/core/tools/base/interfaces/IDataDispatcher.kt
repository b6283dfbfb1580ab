/*
 * Contract for handing one collected BaseData record to a dispatcher.
 */
package com.alrivio.apm.core.tools.base.interfaces

import com.alrivio.apm.core.tools.monitor.base.BaseData

interface IDataDispatcher {
    fun dispatchData(data: BaseData)
}
