/*
 * Holds a room-level task's reward from JSON: mine gold and room experience, both zero by default.
 */
package com.cydanix.dranolor.dranolor_api.family.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class RoomLevelTaskRewardInfo(
    @SerializedName("mine_gold_num")
    var mineGoldNum: Long = 0,

    @SerializedName("room_exp")
    var roomExp: Long = 0
) : JsonBean()
