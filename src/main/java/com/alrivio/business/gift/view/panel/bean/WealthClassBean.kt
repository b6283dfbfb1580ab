/*
 * Describes one wealth class: its start and end levels, background images, text colour and
 * per-level configs, with Gson annotations mapping the JSON keys onto the fields.
 */
package com.alrivio.business.gift.view.panel.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class WealthClassBean : JsonBean() {
    /**
     * Maps the JSON key class, a Kotlin keyword, onto classLevel.
     */
    @SerializedName("class")
    var classLevel: Int = 0
    @SerializedName("class_big_background")
    var classBigBackground: String? = null
    @SerializedName("class_level_bg")
    var classLevelBg: String? = null
    @SerializedName("class_levelup_bg")
    var classLevelupBg: String? = null
    @SerializedName("wealth_level_config")
    var wealthLevelConfig: ArrayList<WealthLevelBean>? = null
    @SerializedName("is_last")
    var isLast: Boolean = false
    @SerializedName("start_lv")
    var startLv: Int = 0
    @SerializedName("end_lv")
    var endLv: Int = 0
    @SerializedName("text_color")
    var text_color: String? = null
}
