/*
 * Holds one reward's icon and value strings, which stay empty strings when their keys are absent.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class RoomBossReward(
    @SerializedName("icon")
    var icon: String? = "",
    @SerializedName("value")
    var value: String? = ""
) : JsonBean()
