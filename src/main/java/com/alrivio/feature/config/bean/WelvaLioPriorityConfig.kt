package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

class WelvaLioPriorityConfig(): JsonBean() {
    @c_2("strategy")
    var strategy: String? = null
    /**
     * Nullable, so this holds three states: true, false or null.
     */
    @c_2("switch_on")
    var switch_on: Boolean? = false
}
