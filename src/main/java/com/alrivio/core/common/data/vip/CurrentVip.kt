/*
 * Holds the current VIP level, power values, progress toward the next level and VIP0 timing
 * fields.
 */
package com.alrivio.core.common.data.vip

import com.alrivio.core.common.bean.JsonBean

class CurrentVip(
    var level: Int?,
    var power_value: Int?,
    var next_power_value: Int?,
    var current_vip_progress: Float?,
    var vip0_countdown: Long = 0,
    var has_vip0: Boolean = false,
    var vip0_expire_time: Long
) : JsonBean()
