/*
 * Holds one nullable rules text, left null when the JSON lacks rules_text.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class ABMaleRedPackage : JsonBean() {

    @SerializedName("rules_text")
    var rules_text: String? = null

}
