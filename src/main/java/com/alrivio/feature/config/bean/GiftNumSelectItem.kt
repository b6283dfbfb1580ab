package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2
import locale.gets
import strings.GiftNumStrings

class GiftNumSelectItem(
    @c_2("num") var num: Int? = 1,
    @c_2("name") var name: String? = null
) : JsonBean() {
    companion object {
        /**
         * The label is read through gets() on every call, so it is never cached here.
         */
        fun createDefault() = GiftNumSelectItem(1, GiftNumStrings.DEFAULT_NUM_LABEL.gets())
    }
}
