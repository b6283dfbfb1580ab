package com.fennevik.skill.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * successFlag starts false and hitTimes starts 0 until they are assigned.
 */
class SkillResultBean: JsonBean(){
    @c_2("reward_info")
    var rewardInfo: String? = null

    @c_2("succ_flag")
    var successFlag: Boolean = false

    /**
     * 连击数
     */
    @c_2("hit_times")
    var hitTimes: Int = 0

}
