/*
 * Holds the reward state for the mic-on mining game in a family room, filled by Gson from
 * snake_case JSON keys. Every field has a default, so a key missing from the response leaves zero,
 * false or an empty string rather than null.
 */
package com.alrivio.core.common.data.miner

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * All nine properties are var, so parsed values can be changed in place, and equality and copy
 * cover every field.
 */
data class FamilyRoomMicOnMineGameRewardBean(
    @SerializedName("reward_interval_second") var rewardIntervalSecond: Long = 0,//领取奖励的间隔（秒）
    @SerializedName("can_claim") var canClaim: Boolean = false, //是否可领取
    @SerializedName("remaining_times") var remainingTimes: Int = 0,//剩余可领取次数
    @SerializedName("next_claim_time") var nextClaimTime: Long = 0,//下次领取时间
    @SerializedName("reward_multiple") var rewardMultiple: Int = 0,//奖励倍数
    @SerializedName("mine_reward_value") var mineRewardValue: Long = 0,//矿石数量
    @SerializedName("mine_reward_show") var mineRewardShowValue: Long = 0,//矿石数量 展示
    @SerializedName("red_reward_value") var redRewardValue: Long = 0,//红包数量
    @SerializedName("text_reward") var mineRewardValueIntro: String = "",//奖励文字描述
) : JsonBean()
