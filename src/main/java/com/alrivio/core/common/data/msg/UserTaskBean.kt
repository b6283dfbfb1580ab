/*
 * Carries a user task message: its current task, the acting member, and the target member and
 * family.
 */
package com.alrivio.core.common.data.msg

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so Kotlin emits a no-arg constructor, and keys absent from the
 * JSON stay null.
 */
data class UserTaskBean(
    @SerializedName("current_task")
    var currentTask: UserTaskInfo? = null,

    @SerializedName("member_id")
    var doTaskMemberId: String? = null,

    @SerializedName("target_id")
    var guideMemberId: String? = null,

    @SerializedName("target_family_id")
    var guideFamilyId: String? = null,

    @SerializedName("avatar")
    var avatar: String? = null,

    @SerializedName("nickname")
    var nickname: String? = null,

    @SerializedName("svga_name")
    var svgaName: String? = null,

    @SerializedName("conversation_id")
    var conversationId: String? = null,
) : JsonBean()
