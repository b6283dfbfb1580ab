package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * One tag of a room sub-tag group (PublicLiveSubTagBean.tags): the server's id and shown name;
 * selected is set on the client when the user picks the tag.
 */
class IdAndName : JsonBean() {
    var id: Int? = null
    var name: String? = null
    var selected: Boolean? = null
}
