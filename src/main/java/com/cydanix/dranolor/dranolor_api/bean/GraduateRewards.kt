/*
 * Graduation rewards as separate trainee and mentor lists from trainee_rewards and mentor_rewards,
 * either possibly null.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

data class GraduateRewards(
    @SerializedName("trainee_rewards") val traineeRewards: List<RewardItem>? = null,
    @SerializedName("mentor_rewards") val mentorRewards: List<RewardItem>? = null,
) : JsonBean()
