package com.alrivio.business.gift.view.panel.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * classLevel, startLv and endLv default to 0 and isLast to false, so an unset value looks like a
 * real one.
 */
class WealthClassBean : JsonBean() {
    @c_2("class")
    var classLevel: Int = 0
    @c_2("class_big_background")
    var classBigBackground: String? = null
    @c_2("class_level_bg")
    var classLevelBg: String? = null
    @c_2("class_levelup_bg")
    var classLevelupBg: String? = null
    /**
     * Null when unset; a mutable ArrayList that holders can change in place.
     */
    @c_2("wealth_level_config")
    var wealthLevelConfig: ArrayList<WealthLevelBean>? = null
    @c_2("is_last")
    var isLast: Boolean = false
    @c_2("start_lv")
    var startLv: Int = 0
    @c_2("end_lv")
    var endLv: Int = 0
    @c_2("text_color")
    var text_color: String? = null
}
