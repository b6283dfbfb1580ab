/*
 * Describes one family entry in a list, with its avatar, size, grade, apply state, room and
 * display strings.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean

class FamilyListItem : JsonBean() {
    var avatar_url: String? = null
    var count: Int = 0
    var grade: Int = 0
    var has_apply: Boolean = false
    /**
     * join_limit, room_id and use_type are nullable and start as null, unlike the Int fields that
     * start at 0.
     */
    var join_limit: Int? = null
    var nameplate: String? = null
    var room_id: Int? = null
    var sex_more: Int = 0
    var slogan: String? = null
    var title_theme: String? = null
    var use_type: Int? = null
    var iso_code: String = ""
}
