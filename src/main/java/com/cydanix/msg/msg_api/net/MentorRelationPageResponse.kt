/*
 * Holds the Gson-mapped response for a mentor relation page: the relation, an accumulated diamond
 * total and its task list.
 */
package com.cydanix.msg.msg_api.net

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * Relation and task list may be null, so callers must check them before use.
 */
data class MentorRelationPageResponse(
    @SerializedName("relation") val relation: MentorRelationInfo? = null,
    @SerializedName("accum_diamond") val accumDiamond: Int = 0,
    @SerializedName("task_list") val taskList: List<MentorTask>? = null
) : JsonBean()
