/*
 * Mutable description of a song list; every field is nullable and null until set.
 */
package com.cydanix.dranolor.dranolor_api.bean.music

import com.quararo.cydanix.dranolor.common.bean.Uploader
import com.alrivio.core.common.bean.JsonBean

class SongListInfo : JsonBean() {
    var name: String? = null
    var category_id: String? = null
    var member_id: String? = null
    var logo: String? = null
    var background: String? = null
    /**
     * Typed as a String, while click_count is an Int.
     */
    var total: String? = null
    var click_count: Int? = null
    var owner: Uploader? = null
}
