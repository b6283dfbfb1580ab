/*
 * Holds one game card's icon, text icon, tag id, tag type id, tag name and nested sub-tags, all
 * nullable.
 */
package com.cydanix.feature.common.bean.bean.liveroom

import com.alrivio.core.common.bean.JsonBean

data class GameCard (
        var game_icon: String?,
        var sub_tags: List<SubTag>?,
         var tag_id: Int?,
         var tag_type_id: Int?,
         var tag_name: String?,
         var text_icon: String?
) :JsonBean()
