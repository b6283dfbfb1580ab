/*
 * Open base class that gives subclasses such as ConversationCount an on/off flag read from the key
 * switch.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

open class BaseSwitch : JsonBean() {

    /**
     * Defaults to false, so a missing key reads as off.
     */
    @SerializedName("switch")
    var switch = false
}
