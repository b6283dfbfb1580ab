package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * The three lists are independent; nothing here keeps their lengths or order matched.
 */
class HpjyModeBean : JsonBean() {
    //模式名字
    @c_2("mode_name")
    var mode_name: String? = null

    //模式图片小玩法
    @c_2("mode_view")
    var mode_view: List<String>? = null


    //模式图片游戏详情
    @c_2("mode_maps")
    var mode_maps: List<String>? = null


    //模式配文
    @c_2("mode_count")
    var mode_count: List<String>? = null
}
