/*
 * Periodically samples the battery into one BatteryData instance. start() schedules runnable on
 * TaskScheduler at a fixed rate, first after one second and then every
 * batteryConfig.collectInterval. Each run overwrites the charging status, level, scale and
 * percent.
 */
package com.alrivio.apm.core.tools.monitor.jobs.battery

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.alrivio.apm.core.tools.base.utils.TaskScheduler
import com.alrivio.apm.core.tools.monitor.base.BaseMonitor
import analytics.Analytics

class BatteryMonitor : BaseMonitor() {
    var TAG = "BatteryMonitor"
    var batteryConfig = Analytics.config.collect.batteryConfig
    var sleepMills = batteryConfig.collectInterval
    private var currentBatteryData = BatteryData()
    var runnable: Runnable = Runnable {
        updateBatteryData()
    }

    private fun updateBatteryData() {
        val filter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // 目前android都要求接收系统约定的Broadcast Action必须是显式注册的
        val batteryStatus: Intent? = Analytics.contextProvider.context?.registerReceiver(null, filter)
        var status: Int = batteryStatus?.getIntExtra(BatteryManager.EXTRA_STATUS, -1) ?: -1
        // Charging and full both count as plugged in. Any plug value other than AC or USB,
        // including -1, is stored as WIRELESS_CHARGING.
        val isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL
        if (isCharging) {
            val chargePlug = batteryStatus?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) ?: -1
            // 充电方式
            if (chargePlug == BatteryManager.BATTERY_PLUGGED_AC) {
                currentBatteryData.status = BatteryData.BatteryState.AC_CHARGING
            } else if (chargePlug == BatteryManager.BATTERY_PLUGGED_USB){
                currentBatteryData.status = BatteryData.BatteryState.USB_CHARGING
            } else {
                currentBatteryData.status = BatteryData.BatteryState.WIRELESS_CHARGING
            }
        } else {
            currentBatteryData.status = BatteryData.BatteryState.NOT_CHARGING
        }
        batteryStatus?.let {
            // 电量
            val level: Int = it.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
            // 最大电量
            val total: Int = it.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
            currentBatteryData.current = level
            currentBatteryData.total = total
            // Scales level to 0–100, e.g. level 50 with scale 200 gives 25.0.
            currentBatteryData.percent = level * 100f / total
        }
    }

    override fun start() {
        super.start()
        TaskScheduler.scheduleAtFixedRate(runnable, 1000L, sleepMills)
    }
}
