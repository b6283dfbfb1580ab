/*
 * Holds a start color string and an end color string.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean

@Keep
class ColorListBg : JsonBean() {

    /**
     * No SerializedName is used, so the JSON keys are the camelCase names startColor and endColor.
     */
    var startColor: String? = null

    var endColor: String? = null


}
