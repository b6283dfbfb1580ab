package com.alrivio.apm.core.tools.monitor.jobs.battery

import com.alrivio.apm.core.tools.monitor.base.BaseData

/**
 * Every field starts at -1, meaning no battery reading has filled it yet.
 */
class BatteryData : BaseData() {
    /**
     * battery total size
     */
    var total: Int = -1

    /**
     * current battery size
     */
    var current: Int = -1

    /**
     * current battery percent, 0~100
     */
    var percent: Float = -1f

    /**
     * current battery status
     */
    var status: Int = -1

    /**
     * Values written to BatteryData.status by BatteryMonitor.
     */
    object BatteryState {
        /**
         * battery not charging.
         */
        val NOT_CHARGING = 0
        /**
         * battery is charging by USB.
         */
        val USB_CHARGING = 1
        /**
         * battery is charging by AC.
         */
        val AC_CHARGING = 2
        /**
         * battery is charging wireless.
         */
        val WIRELESS_CHARGING = 3
    }
}
