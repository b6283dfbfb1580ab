/*
 * Carries the CP mode switch, several page URLs, a list of expression frames and a cost, all
 * nullable and all left null until Gson fills them from matching keys.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * CP模式开关
 */
class ABCpSwitch : JsonBean() {

    /**
     * Null means the key was absent, so a null check is needed apart from the false case.
     */
    @SerializedName("is_switch_on")
    var is_switch_on: Boolean? = null

    @SerializedName("cp_achievement_url")
    var cp_achievement_url: String? = null

    @SerializedName("week_checkin_url")
    var week_checkin_url: String? = null

    @SerializedName("love_souvenir_url")
    var love_souvenir_url: String? = null

    @SerializedName("dialog_achievement_notification_url")
    var dialog_achievement_notification_url: String? = null

    //表白脚下的yyds等内容作为一个gif序列帧，前端遍历gif动画为表白脸部显示的表情
    @SerializedName("express_gif_list")
    var express_gif_list: MutableList<String>? = null

    @SerializedName("express_love_cost")
    var express_love_cost: Int? = null
}
