/*
 * Holds only an Android switch for taking video, null when its key is missing.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class ABTakeVideo : JsonBean() {
    @SerializedName("is_switch_on_android")
    var is_switch_on_android: Boolean?=null
}
