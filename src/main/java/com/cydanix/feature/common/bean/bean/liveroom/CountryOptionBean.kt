/*
 * Holds one country choice parsed by Gson, with a local selection flag that starts as false.
 */
package com.cydanix.feature.common.bean.bean.liveroom

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class CountryOptionBean(
    @SerializedName("unique_id")
    var uniqueId: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("icon")
    var icon: String = "",
    var isSelected: Boolean = false,
) : JsonBean()
