/*
 * Holds one skill reward as a type string and an amount, which Gson reads from reward_type and
 * reward_num.
 */
package com.alrivio.core.common.data.skill

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class SkillReward(
    @SerializedName("reward_type")
    var rewardType: String? = null,

    @SerializedName("reward_num")
    var rewardNum: Long = 0,
) :JsonBean(){
    /**
     * Expected rewardType strings; the red packet value is spelled red_package, so compare against
     * the constant.
     */
    companion object{
        const val SKILL_REWARD_TYPE_GOLD = "gold"
        const val SKILL_REWARD_TYPE_INTIMACY = "intimacy"
        const val SKILL_REWARD_TYPE_RED_PACKET = "red_package"
        const val SKILL_REWARD_TYPE_CHARM = "charm"
    }
}
