package com.alrivio.core.common.data.live

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

/**
 * 萌新礼包奖励响应
 *
 * @param todayRankScore 今日排行分 (W)
 * @param countNewBee 今日开通人数 (N)
 * @param rewardTimeInterval 发放时间间隔
 * @param newBeeItems 萌新开通记录列表
 */
data class NewBeeRewardResponseBean(
    @SerializedName("today_rank_score") var todayRankScore: Long = 0L,
    @SerializedName("today_count_newbee") var countNewBee: Int = 0,
    @SerializedName("reward_time_interval") var rewardTimeInterval: Long,
    @SerializedName("newbee_items") var newBeeItems: List<NewBeeRewardItemBean>? = null
): JsonBean()
