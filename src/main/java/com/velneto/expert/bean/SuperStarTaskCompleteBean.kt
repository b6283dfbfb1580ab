/*
 * Displayable bean for a completed task, mapping snake_case JSON keys onto the nickname, the task
 * name and its experience and diamond rewards.
 */
package com.velneto.expert.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName
import display.Displayable

data class SuperStarTaskCompleteBean(
    @SerializedName("nickname")
    var nickname: String? = null,
    @SerializedName("task_name")
    var taskName: String? = null,
    @SerializedName("reward_exp")
    var rewardExp: Int = 0,
    @SerializedName("reward_diamond")
    var rewardDiamond: Int = 0,
) : JsonBean(), Displayable
