/*
 * Carries resource locations for the box and sweet-decoration effects as nullable fields, so each
 * stays null when the config omits it. @Keep preserves the names that JSON mapping relies on.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

@Keep
class CydanixResConfig : JsonBean() {
    @SerializedName("friend_box_crystal_mp4_url")
    var friend_box_crystal_mp4_url: String? = null

    @SerializedName("cp_box_crystal_mp4_url")
    var cp_box_crystal_mp4_url: String? = null

    @SerializedName("cp_sweet_decorate_resource_list")
    var cp_sweet_decorate_resource_list: List<CPSweetDecorateResource>? = null
}
