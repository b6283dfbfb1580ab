/*
 * Logs the level, scale and computed percent from each received battery intent at debug level. A
 * null intent or a missing extra gives -1 for that value.
 */
package com.alrivio.apm.core.tools.monitor.jobs.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import apm.ApmLoggerProvider

/**
 * 从收到的 Intent 中读取 EXTRA_LEVEL（当前电量）与 EXTRA_SCALE（满电量），并打印电量百分比。
 * */
class BatteryReceiver : BroadcastReceiver() {
    private val TAG = "BatteryReceiver"
    private var currentBatteryData = BatteryData()
    override fun onReceive(context: Context?, intent: Intent?) {
        val level = intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) ?: -1
        val total = intent?.getIntExtra(BatteryManager.EXTRA_SCALE, -1) ?: -1
        // Float division, so level 30 with scale 100 gives 30.0.
        val percent = level * 100f / total
        ApmLoggerProvider.logger().debug(
            tag = TAG,
            msg =  "电量信息：" + "level:" + level + " , total:" + total + " percent: " + percent
        )


    }
}
