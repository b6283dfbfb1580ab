/*
 * Holds one card's data as a JsonBean data class: nullable ids, image and color strings,
 * string-list choices and PictureX pictures.
 */
package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

/**
 * Only desc has a default, so callers must pass every other parameter, null allowed, while desc
 * falls back to an empty string.
 */
data class GameCardX(
        var card_id: Int?,
        var edit_bak_color: String?,
        var edit_icon: String?,
        var edit_logo: String?,
        var fixed_area: String?,
        var fixed_grading: ArrayList<String>?,
        var fixed_route: ArrayList<String>?,
        var fixed_style: ArrayList<String>?,
        var fixed_theme: ArrayList<String>?,
        var fixed_role: ArrayList<String>?,
        var fixed_use_goal: ArrayList<String>?,
        var game_icon: String?,
        var id: Int?,
        var nickname: String?,
        var personal_bak_color: String?,
        var personal_icon: String?,
        var personal_logo: String?,
        var pictures: List<PictureX>?,
        var show_logo: String?,
        var text_icon: String?, var desc: String = ""
) : JsonBean()
