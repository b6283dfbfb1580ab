/*
 * Holds a boss level number with its reward list, which Gson reads from the JSON key award.
 */
package com.alrivio.feature.config.bean

import com.alrivio.core.common.bean.JsonBean
import java.util.ArrayList
import com.google.gson.annotations.SerializedName

data class RoomBossLevelReward(
    @SerializedName("level") var level: Int? = null,
    @SerializedName("award") var rewards: ArrayList<RoomBossReward>? = null
) : JsonBean()
