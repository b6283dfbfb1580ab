/*
 * Tells whether a skin item's time window includes now; null never does.
 */
package lantetec.repository

import com.alrivio.feature.config.bean.LanteTecConfig
import app.date.TimeUtils

fun LanteTecConfig.CountrySkinItem?.isWithinValidPeriod(): Boolean {
    this ?: return false
    val timestamp = TimeUtils.now() / 1000
    // Both bounds are inclusive.
    return this.startTime <= timestamp && timestamp <= this.endTime
}
