/*
 * Passes monitor data to the analytics dispatcher off the calling thread, and logs it first when
 * trace logging is on. DataTask is a Runnable that does the same dispatch but catches any
 * exception and logs it instead of rethrowing.
 */
package com.alrivio.apm.core.tools.monitor

import com.alrivio.apm.core.tools.base.utils.TaskScheduler
import com.alrivio.apm.core.tools.monitor.base.BaseData
import analytics.Analytics
import apm.ApmLoggerProvider

object MonitorManager {

    @JvmStatic
    fun arrangeData(data: BaseData) {
        if (Analytics.config.enableTraceLog) {
            ApmLoggerProvider.logger().v(TAG, "arrangeData :: data = $data")
        }

        // The dispatch is queued on TaskScheduler rather than run inline.
        TaskScheduler.execute { Analytics.manager.dispatcher().dispatchData(data) }

    }


    private val TAG = javaClass.simpleName

    class DataTask(var data: BaseData) : Runnable {
        override fun run() {
            try {
                if (Analytics.config.enableTraceLog) {
                    ApmLoggerProvider.logger().v(TAG, "run :: arrangeData in ${Thread.currentThread().name}")
                }
                Analytics.manager.dispatcher().dispatchData(data)
            } catch (e: Exception) {
                e.printStackTrace()
                ApmLoggerProvider.logger().e(TAG, "run :: exp = ${e.message}")
            }

        }

        /**
         * The nested class keeps its own fixed tag, separate from the outer one.
         */
        private val TAG = "MonitorManager/DataTask"
    }

}
