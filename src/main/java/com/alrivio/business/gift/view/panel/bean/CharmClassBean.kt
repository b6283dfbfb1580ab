/*
 * Describes one charm class tier read by Gson: its images, text colour, final-tier flag and the
 * level range it spans, plus the levels configured inside it.
 */
package com.alrivio.business.gift.view.panel.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class CharmClassBean:JsonBean() {

    @SerializedName("wealth_level_config")
    var wealthLevelConfig:ArrayList<CharmLevelBean>? = null//CharmLevelBean

    @SerializedName("class_levelup_bg")
    var classLevelupBg:String? = null//升级背景
    @SerializedName("text_color")
    var text_color:String? = null//文字颜色
    @SerializedName("class_level_bg")
    var classLevelBg:String? = null//等级图标
    @SerializedName("class")
    var classLevel:Int = 0//等级
    @SerializedName("is_last")
    var isLast:Boolean = false  //是否是最后一级
    @SerializedName("class_big_background")
    var classBigBackground:String? = null  //背景图

    /**
     * startLv and endLv bound the levels this tier covers, and both stay 0 if the JSON omits them.
     */
    @SerializedName("start_lv")
    var startLv:Int = 0  //开始等级

    @SerializedName("end_lv")
    var endLv:Int = 0  //结束等级

}
