/*
 * Describes a tag with icons and nested SubTag entries; every property is nullable and has no
 * default.
 */
package com.alrivio.business.moment.bean

import com.alrivio.core.common.bean.JsonBean

data class GameCard(
    var game_icon: String?,
    var sub_tags: List<SubTag>?,
    var tag_id: Int?,
    var tag_name: String?,
    var text_icon: String?
) : JsonBean()
