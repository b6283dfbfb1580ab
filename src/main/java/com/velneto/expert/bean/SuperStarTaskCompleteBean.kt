package com.velneto.expert.bean

import com.alrivio.core.common.bean.JsonBean
import k9.c_2
import display.Displayable

/**
 * An unset reward reads 0, so it looks the same as a real zero reward.
 */
data class SuperStarTaskCompleteBean(
    @c_2("nickname")
    var nickname: String? = null,
    @c_2("task_name")
    var taskName: String? = null,
    @c_2("reward_exp")
    var rewardExp: Int = 0,
    @c_2("reward_diamond")
    var rewardDiamond: Int = 0,
) : JsonBean(), Displayable
