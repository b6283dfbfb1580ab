/*
 * Reports whether the system exempts this app's package from battery optimization, using
 * PowerManager on API 23 and later.
 */
package com.cydanix

import android.content.Context
import android.os.Build
import android.os.PowerManager

object BatteryOptimizationChecker {
    fun isBatteryOptimizationIgnored(context: Context?): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val pm = (context?.getSystemService(Context.POWER_SERVICE) as? PowerManager)
            // A null context or a missing PowerManager yields false.
            return pm?.isIgnoringBatteryOptimizations(context?.packageName) == true
        }
        return true
    }
}
