/*
 * One gift-quantity choice, a count with its label, plus a fallback choice of one.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName
import locale.gets
import strings.GiftNumStrings

class GiftNumSelectItem(
    @SerializedName("num") var num: Int? = 1,
    @SerializedName("name") var name: String? = null
) : JsonBean() {
    companion object {
        /**
         * Builds a count of 1 labelled by GiftNumStrings.DEFAULT_NUM_LABEL.gets(), independent of
         * any JSON.
         */
        fun createDefault() = GiftNumSelectItem(1, GiftNumStrings.DEFAULT_NUM_LABEL.gets())
    }
}
