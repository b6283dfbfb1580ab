package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * Numeric fields default to 0 and levelName to null, so a missing key reads as zero.
 */
data class AnchorRoomWeeklyStatsResponse(
    @c_2("weekly_flow")
    val weeklyFlow: Long = 0L,  // 本周直播流水

    @c_2("rank")
    val rank: Int = 0,  // 当前的主播榜排名

    @c_2("level_name")
    val levelName: String? = null,  // 当前的主播等级名称

    @c_2("level")
    val level: Int = 0,  // 当前的主播等级编号

    @c_2("rank_gap_to_gold")
    val rankGapToGold: Int = 0,  // 距离金主播排名差距

    @c_2("diamond_gap_to_gold")
    val diamondGapToGold: Long = 0L,  // 距离金主播钻石差距

    @c_2("join_num")
    val joinNum: Long = 0L,  // 进房人数

    @c_2("gift_giver_num")
    val giftGiverNum: Long = 0L,  // 送礼人数

    @c_2("new_followers_num")
    val newFollowersNum: Long = 0L,  // 新增粉丝数

    @c_2("live_duration_minutes")
    val liveDurationMinutes: Long = 0L  // 直播时长（分钟）
) : JsonBean()
