/*
 * Holds newbie progress counts and the reward list; only thisWeekCount and rewards must be passed
 * to the constructor, the others default to zero.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class NewBeeBean(
    @SerializedName("today_count") var todayCount: Long = 0,
    @SerializedName("this_week_count") var thisWeekCount: Long,
    @SerializedName("newbie_rewards") var rewards: List<NewBeeReward>,
    @SerializedName("newbie_in_mic_target_sec") var newbieInMicTargetSec: Long = 0

) : JsonBean()
