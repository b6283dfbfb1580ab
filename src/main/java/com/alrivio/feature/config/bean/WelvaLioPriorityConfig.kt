/*
 * Pairs a strategy string with an on/off switch that defaults to false.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class WelvaLioPriorityConfig(): JsonBean() {
    @SerializedName("strategy")
    var strategy: String? = null
    @SerializedName("switch_on")
    var switch_on: Boolean? = false
}
