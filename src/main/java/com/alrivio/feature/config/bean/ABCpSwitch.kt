package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * CP模式开关
 */
class ABCpSwitch : JsonBean() {

    /**
     * Nullable, so callers must handle null separately from false.
     */
    @c_2("is_switch_on")
    var is_switch_on: Boolean? = null

    @c_2("cp_achievement_url")
    var cp_achievement_url: String? = null

    @c_2("week_checkin_url")
    var week_checkin_url: String? = null

    @c_2("love_souvenir_url")
    var love_souvenir_url: String? = null

    @c_2("dialog_achievement_notification_url")
    var dialog_achievement_notification_url: String? = null

    //表白脚下的yyds等内容作为一个gif序列帧，前端遍历gif动画为表白脸部显示的表情
    @c_2("express_gif_list")
    var express_gif_list: MutableList<String>? = null

    /**
     * Null when unset; this class supplies no fallback cost.
     */
    @c_2("express_love_cost")
    var express_love_cost: Int? = null
}
