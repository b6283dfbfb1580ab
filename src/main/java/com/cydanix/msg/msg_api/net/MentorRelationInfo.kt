package com.cydanix.msg.msg_api.net

import com.alrivio.core.common.bean.JsonBean
import serialization.JsonKey

/**
 * 师徒关系信息
 */
data class MentorRelationInfo(
    @JsonKey("mentor_id") val mentorId: String? = null,
    @JsonKey("trainee_id") val traineeId: String? = null,
    @JsonKey("status") val status: Int = 0,
    @JsonKey("bind_at") val bindAt: Long = 0L,
    @JsonKey("task_expire_at") val taskExpireAt: Long = 0L,
    @JsonKey("settle_expire_at") val settleExpireAt: Long = 0L
) : JsonBean()
