/*
 * Game tag card holding icons, tag id, name and nested sub-tags.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

data class GameCard(var game_icon:String?,var sub_tags: MutableList<SubTag>?,var tag_id:Int?,var tag_name:String?,var text_icon:String?):JsonBean()
