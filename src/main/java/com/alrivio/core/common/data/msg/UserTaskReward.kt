/*
 * Holds the reward parsed from a task's reward_info key, made up of numeric amounts and an
 * avatar-frame grant.
 */
package com.alrivio.core.common.data.msg

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Currency amounts are Long while ids and frame days are Int, and any absent key keeps its zero or
 * null default.
 */
data class UserTaskReward(
    @SerializedName("reward_id")
    var rewardId: Int = 0,//奖励表id
    @SerializedName("frame_id")
    var frameId: Int = 0,//角色头像框id
    @SerializedName("red_packet_num")
    var redPacketNum: Long = 0,//红包数量
    @SerializedName("mine_gold_num")
    var mineGoldNum: Long = 0,//金币数量
    @SerializedName("frame_day")
    var frameDay: Int = 0,//头像框天数
    @SerializedName("frame_icon")
    var frameIcon: String? = null
) : JsonBean()
