/*
 * Carries one anchor's weekly room figures: income flow, rank, level, the gaps to the gold tier,
 * and audience and duration counts. Each property is bound to a snake_case JSON key through
 * SerializedName, so a property can be renamed safely but the key strings must match the payload
 * exactly.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so the class can be built with no arguments, and numbers start at
 * zero and levelName at null.
 */
data class AnchorRoomWeeklyStatsResponse(
    @SerializedName("weekly_flow")
    val weeklyFlow: Long = 0L,  // 本周直播流水

    @SerializedName("rank")
    val rank: Int = 0,  // 当前的主播榜排名

    @SerializedName("level_name")
    val levelName: String? = null,  // 当前的主播等级名称

    @SerializedName("level")
    val level: Int = 0,  // 当前的主播等级编号

    @SerializedName("rank_gap_to_gold")
    val rankGapToGold: Int = 0,  // 距离金主播排名差距

    @SerializedName("diamond_gap_to_gold")
    val diamondGapToGold: Long = 0L,  // 距离金主播钻石差距

    @SerializedName("join_num")
    val joinNum: Long = 0L,  // 进房人数

    @SerializedName("gift_giver_num")
    val giftGiverNum: Long = 0L,  // 送礼人数

    @SerializedName("new_followers_num")
    val newFollowersNum: Long = 0L,  // 新增粉丝数

    @SerializedName("live_duration_minutes")
    val liveDurationMinutes: Long = 0L  // 直播时长（分钟）
) : JsonBean()
