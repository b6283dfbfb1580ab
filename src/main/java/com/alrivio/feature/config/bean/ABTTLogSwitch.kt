/*
 * A nullable log switch plus a check interval whose default 3 * 60 * 1000 evaluates to 180000.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class ABTTLogSwitch : JsonBean() {

    @SerializedName("is_switch_on")
    var is_switch_on: Boolean? = null

    @SerializedName("check_interval")
    var check_interval: Long? = 3 * 60 * 1000

}
