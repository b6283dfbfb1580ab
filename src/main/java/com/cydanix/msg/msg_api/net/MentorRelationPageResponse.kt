package com.cydanix.msg.msg_api.net

import com.alrivio.core.common.bean.JsonBean
import serialization.JsonKey

/**
 * Relation and task list default to null, so check both before use.
 */
data class MentorRelationPageResponse(
    @JsonKey("relation") val relation: MentorRelationInfo? = null,
    @JsonKey("accum_diamond") val accumDiamond: Int = 0,
    @JsonKey("task_list") val taskList: List<MentorTask>? = null
) : JsonBean()
