/*
 * Links one decoration level to three image URLs: a background, a cp decoration and a normal
 * decoration.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class CPSweetDecorateResource : JsonBean() {


    @SerializedName("background_url")
    var background_url: String? = null
    @SerializedName("cp_decorate_url")
    var cp_decorate_url: String? = null
    /**
     * Nullable, so a missing level reads as null rather than 0, and callers must pick their own
     * level in that case.
     */
    @SerializedName("decorate_level")
    var decorate_level: Int? = null
    @SerializedName("normal_decorate_url")
    var normal_decorate_url: String? = null
}
