package com.alrivio.core.common.data.game_match

import com.alrivio.core.common.bean.JsonBean

// 游戏匹配 分类
data class GmMatchCategoryBean(
    /**游戏简介链接**/
    @com.google.gson.annotations.SerializedName("intro_url")
    var introUrl: String? = null,
    /**背景图**/
    @com.google.gson.annotations.SerializedName("background_pic")
    var backgroundPic: String? = null,
    /**游戏名**/
    @com.google.gson.annotations.SerializedName("game_name")
    var gameName: String? = null,
    /**游戏类型**/
    @com.google.gson.annotations.SerializedName("match_type")
    var matchType: Int? = null,
    /**游戏战绩**/
    @com.google.gson.annotations.SerializedName("game_record")
    var gameRecord: GmRecordBean? = null,
    /**类型列表**/
    @com.google.gson.annotations.SerializedName("match_type_list")
    var matchTypeList: List<GmMatchTypeBean>? = null
) : JsonBean()
