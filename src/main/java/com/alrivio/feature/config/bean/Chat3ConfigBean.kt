/*
 * Pairs an on/off flag with the text read from the key forcus_text.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class Chat3ConfigBean : JsonBean(){
    /**
     * Off by default. This class declares its own switch key instead of extending BaseSwitch.
     */
    @SerializedName("switch")
    var switch = false


    @SerializedName("forcus_text")
    var forcus_text: String? = null
}
