package com.cydanix.msg.msg_api.net

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * 师徒关系信息
 */
data class MentorRelationInfo(
    @SerializedName("mentor_id") val mentorId: String? = null,
    @SerializedName("trainee_id") val traineeId: String? = null,
    @SerializedName("status") val status: Int = 0,
    @SerializedName("bind_at") val bindAt: Long = 0L,
    @SerializedName("task_expire_at") val taskExpireAt: Long = 0L,
    @SerializedName("settle_expire_at") val settleExpireAt: Long = 0L
) : JsonBean()
