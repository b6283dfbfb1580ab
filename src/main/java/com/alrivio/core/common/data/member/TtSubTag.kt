package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

/**
 * A second-level card tag. selected is only local UI state.
 */
class TtSubTag : JsonBean() {
    var id: Int? = null
    var name: String? = null
    var selected: Boolean = false
}
