/*
 * Carries one skill attempt's outcome parsed from JSON: reward text, a success flag and the hit
 * count.
 */
package com.fennevik.skill.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class SkillResultBean: JsonBean(){
    @SerializedName("reward_info")
    var rewardInfo: String? = null

    @SerializedName("succ_flag")
    var successFlag: Boolean = false

    /**
     * 连击数
     */
    @SerializedName("hit_times")
    var hitTimes: Int = 0

}
