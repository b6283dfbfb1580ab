package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

/**
 * A first-level card tag with its second-level subsets. selected is only local UI state.
 */
class TtFirstTag : JsonBean() {
    var tag_id: Int? = null
    var tag_name: String? = null
    var subsets: MutableList<TtSubTag>? = null
    var selected: Boolean = false
}
