/*
 * Request body describing a room by id, theme titles, password, mode, tag with sub_tags, type,
 * game area, origin and token.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * All fields default to null except ensure_join, which defaults to false.
 */
class DranoLorRoomBody(
    //房间信息
    var room_id: Int? =null,
    var title_theme: String? = null,
    var theme_title: String? = null,
    var n_type: Int? = null,
    var password: String? = null,
    var mode: Int? = null,
    var tag: Int? = null,
    var sub_tags: List<Int>? = null,
    var room_type: Int? = null,
    var game_area: String? = null,
    var come_from: String? = null,
    var token: String? = null,
    @SerializedName("recommend_id")
    var recommend_id: String? = null,
    var ensure_join: Boolean? = false
) :
    JsonBean()
