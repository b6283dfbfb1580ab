/*
 * Describes one card tag; every field is nullable and starts null, so a field missing from the
 * JSON stays null and callers need null checks.
 */
package com.alrivio.feature.config.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

@Keep
class TtCreateCardTag : JsonBean() {
    @SerializedName("tag_id")
    var tag_id: Int? = null

    @SerializedName("tag_type_id")
    var tag_type_id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("icon")
    var icon: String? = null

    @SerializedName("is_new")
    var is_new: Boolean? = null
}
