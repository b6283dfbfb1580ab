/*
 * Carries the monopoly game's entry settings: visibility flags, game id, dice count, level limit
 * and rule text, plus client-side state. The companion constants are values that clientSource
 * takes.
 */
package com.velneto.monopoly.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * JSON keys come from SerializedName. isAutoOpenMonopoly and clientSource have no key mapping.
 */
data class MonopolyBean(
    @SerializedName("is_show_v2")
    var isShow: Boolean = false,
    @SerializedName("is_family_entrance_show")
    var isFamilyEntranceShow: Boolean = false,
    @SerializedName("game_id")
    var gameId: Int = -1,
    @SerializedName("total_dice")
    var totalDice: Int = 0,
    @SerializedName("level_limit")
    var levelLimit: Int = 0,
    @SerializedName("rule")
    var rule: String = "",
    var isAutoOpenMonopoly: Boolean = false,
    var clientSource: Int = -1,//客户端请求来源,默认-1
    // 问卷调查弹框
    @SerializedName("is_survey_show")
    val isSurveyShow: Boolean = false
) : JsonBean() {
    /**
     * KEY_REQUEST_SOURCE_INIT equals the clientSource default, so a source that was never set
     * reads as the initialization entry.
     */
    companion object {
        const val KEY_REQUEST_SOURCE_INIT = -1 //默认值,初始化请求入口
        const val KEY_REQUEST_SOURCE_FARM = 1 //农场请求入口
        const val KEY_REQUEST_SOURCE_ERROR = -2 //错误来源
        const val KEY_REQUEST_SOURCE_DEFAULT = 0 //默认入口
    }
}
