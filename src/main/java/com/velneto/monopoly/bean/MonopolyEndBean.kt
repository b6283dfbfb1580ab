/*
 * Carries a winning family's name, icon, territory and win id, each nullable and mapped from
 * snake_case JSON keys.
 */
package com.velneto.monopoly.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName
import display.Displayable

/**
 * isMyFamily has no serialized-name annotation, so Gson matches it by its field name and it stays
 * false when absent.
 */
data class MonopolyEndBean(
    //胜利家族名称
    @SerializedName("family_name")
    var familyName: String? = null,
    //胜利家族图标
    @SerializedName("family_icon")
    var familyIcon: String? = null,
    //胜利家族领地位置
    @SerializedName("family_area")
    var familyArea: String? = null,

    @SerializedName("win_id")
    var winId: String? = null,


    var isMyFamily: Boolean = false

) : JsonBean(), Displayable
