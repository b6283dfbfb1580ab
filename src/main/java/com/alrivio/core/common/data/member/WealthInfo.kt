package com.alrivio.core.common.data.member

import com.alrivio.core.common.bean.JsonBean

/**
 * A member's wealth level and class as the server sends them; null when a key is absent.
 */
class WealthInfo : JsonBean() {
    @JvmField
    var wealth_lv: Int? = null
    @JvmField
    var wealth_class: Int? = null
}
