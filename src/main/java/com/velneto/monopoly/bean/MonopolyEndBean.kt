package com.velneto.monopoly.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2
import display.Displayable

/**
 * Only isMyFamily has no key annotation; unlike the other fields, it defaults to false.
 */
data class MonopolyEndBean(
    //胜利家族名称
    @c_2("family_name")
    var familyName: String? = null,
    //胜利家族图标
    @c_2("family_icon")
    var familyIcon: String? = null,
    //胜利家族领地位置
    @c_2("family_area")
    var familyArea: String? = null,

    @c_2("win_id")
    var winId: String? = null,


    var isMyFamily: Boolean = false

) : JsonBean(), Displayable
