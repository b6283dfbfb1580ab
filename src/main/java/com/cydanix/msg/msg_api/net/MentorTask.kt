package com.cydanix.msg.msg_api.net

import com.alrivio.core.common.bean.JsonBean
import serialization.JsonKey

/**
 * 任务项
 */
data class MentorTask(
    @JsonKey("task_id") val taskId: Int = 0,
    @JsonKey("task_name") val taskName: String? = null,
    @JsonKey("completed") val completed: Boolean = false,
    @JsonKey("reward_desc") val rewardDesc: String? = null
) : JsonBean()
