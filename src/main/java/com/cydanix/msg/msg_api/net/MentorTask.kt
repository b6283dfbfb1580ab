package com.cydanix.msg.msg_api.net

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 任务项
 */
data class MentorTask(
    @SerializedName("task_id") val taskId: Int = 0,
    @SerializedName("task_name") val taskName: String? = null,
    @SerializedName("completed") val completed: Boolean = false,
    @SerializedName("reward_desc") val rewardDesc: String? = null
) : JsonBean()
