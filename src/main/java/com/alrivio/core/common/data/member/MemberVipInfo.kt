/*
 * Holds a member's VIP level, power values and progress, and derives a progress bar color from the
 * level.
 */
package com.alrivio.core.common.data.member

import android.graphics.Color

import com.alrivio.core.common.bean.JsonBean

/**
 * 会员等级原子数据
 */
class MemberVipInfo(
        var level: Int?,
        var power_value: Int?,
        var last_power_value: Int?,
        var next_power_value: Int?,
        var current_vip_progress: Float?,
        var badge: String?,
        var class_level_bg: String?,
        var text_color: String?,
        var title_bg: String?,
        var power_up_ratio:Int? = 0
) : JsonBean() {
    /**
     * The getter ignores the stored value and picks an ARGB color from level on every read. Levels
     * 1 to 4 each give a set translucent color; level 2, for example, gives 0x4DFF6BD9. Null or
     * any other level gives 0x1A000000. The initial #EACCFF is never returned, and assigning this
     * property does not change what is read.
     */
    var progress_color: Int = Color.parseColor("#EACCFF")
             get() {
                 return when (this.level) {
                     1 -> {
                         Color.parseColor("#4D6BDFFF")
                     }
                     2 -> {
                         Color.parseColor("#4DFF6BD9")
                     }
                     3 -> {
                         Color.parseColor("#4D6BFF94")
                     }
                     4 -> {
                         Color.parseColor("#4DFF9393")
                     }
                     else -> {
                         Color.parseColor("#1A000000")
                     }


                 }
             }
}
