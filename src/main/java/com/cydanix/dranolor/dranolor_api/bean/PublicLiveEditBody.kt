/*
 * Carries edits for a public live room by room_id: tag, sub-tags, title theme and category card.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.feature.config.bean.PublicLiveCategoryBean

class PublicLiveEditBody : JsonBean() {
    var room_id: Int? = null
    var tag_id: Int? = null
    var sub_tag_ids: List<Int>? = null
    var title_theme: String? = null
    var card_info: PublicLiveCategoryBean? = null
}
