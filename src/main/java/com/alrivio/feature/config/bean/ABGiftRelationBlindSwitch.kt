/*
 * Wraps one nullable is_switch_on flag; a missing key leaves it null rather than false.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class ABGiftRelationBlindSwitch : JsonBean() {

    @SerializedName("is_switch_on")
    var is_switch_on: Boolean? = null

}
