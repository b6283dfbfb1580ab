/*
 * Channel switch and a permission request duration, with defaults that Gson keeps when the keys
 * are absent.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class ABDouYinChannel : JsonBean() {

    @SerializedName("is_switch_on")
    var is_switch_on: Boolean? = true

    @SerializedName("permission_request_duration")
    var permission_request_duration: Long? = 3600000

}
