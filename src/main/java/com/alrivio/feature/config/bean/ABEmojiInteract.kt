/*
 * Single nullable switch for emoji interaction, null until a matching key is read.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class ABEmojiInteract : JsonBean(){
    @SerializedName("is_switch_on")
    var is_switch_on : Boolean? = null
}
