/*
 * Describes one game mode decoded from JSON: its name plus string lists for images and caption
 * texts.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Each list stays null, not empty, when its key is missing.
 */
class HpjyModeBean : JsonBean() {
    //模式名字
    @SerializedName("mode_name")
    var mode_name: String? = null

    //模式图片小玩法
    @SerializedName("mode_view")
    var mode_view: List<String>? = null


    //模式图片游戏详情
    @SerializedName("mode_maps")
    var mode_maps: List<String>? = null


    //模式配文
    @SerializedName("mode_count")
    var mode_count: List<String>? = null
}
