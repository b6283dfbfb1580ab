/*
 * Groups a trainee's accumulated and today's diamonds, accumulation rate, graduation rewards,
 * relation and task list as read from JSON; missing counts stay zero and missing objects or lists
 * stay null.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

class MentorTraineeDetail : JsonBean() {
    @SerializedName("accum_diamond")
    var accumDiamond: Int = 0

    @SerializedName("graduate_rewards")
    var graduateRewards: List<GraduateReward>? = null

    @SerializedName("relation")
    var relation: MentorTraineeRelation? = null

    @SerializedName("task_list")
    var taskList: List<MentorTraineeTask>? = null

    @SerializedName("today_accum_diamond")
    var todayAccumDiamond: Int = 0

    @SerializedName("trainee_accum_rate")
    var traineeAccumRate: Int = 0
}
