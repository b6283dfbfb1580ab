/*
 * Maps one live-room category from JSON: display fields, a rank, a selection flag and nested sub
 * tags. copy() gives a new category whose sub tag list and sub tag objects are new, so the copy's
 * sub tags can be changed without touching the source. The random_room_name list object itself
 * stays shared by both instances.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

class PublicLiveCategoryBean : JsonBean() {

    var tag_id: Int? = null

    var tag_name: String? = null

    var random_room_name: List<String>? = null

    var logo: String? = null

    var font: String? = null

    var background: String? = null

    var rank: Int? = null

    var tag_type_id: Int? = null

    var tag_type_name: String? = null

    var selected: Boolean? = false

    var mode: Int? = null

    var sub_tags: List<PublicLiveSubTagBean>? = null

    var show_type: Int? = null
    /**
     * Starts at -5 and is non-null, unlike the other numeric fields, so a missing key leaves -5
     * rather than null.
     */
    var game_ty: Int = -5
    var game_icon: String? = null

    // Copies every field; sub tags are copied one by one, a missing list becomes empty
    fun copy(): PublicLiveCategoryBean {
        // tag_type_id, tag_type_name, show_type, game_ty and game_icon are copied as well.
        return PublicLiveCategoryBean().also {
            it.tag_id = tag_id
            it.tag_name = tag_name
            it.random_room_name = random_room_name
            it.logo = logo
            it.font = font
            it.background = background
            it.rank = rank
            it.selected = selected
            it.mode = mode
            it.tag_type_id = tag_type_id
            it.tag_type_name = tag_type_name
            it.show_type = show_type
            it.game_ty = game_ty
            it.game_icon = game_icon
            val list = ArrayList<PublicLiveSubTagBean>()
            sub_tags?.forEach { sub -> list.add(sub.copy()) }
            it.sub_tags = list
        }
    }
}
