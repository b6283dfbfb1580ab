/*
 * Describes one reward entry parsed by Gson from the JSON keys type, name, count and icon.
 */
package com.velneto.expert.bean

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

data class MSRewardBean(

    @SerializedName("type")
    var type: Int = 0,

    @SerializedName("name")
    var name: String = "",

    @SerializedName("count")
    var count: Int = 0,

    @SerializedName("icon")
    var icon: String = "",

    ) : JsonBean()
