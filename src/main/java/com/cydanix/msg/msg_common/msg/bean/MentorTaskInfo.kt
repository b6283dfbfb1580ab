/*
 * Describes one task read from JSON, with task_id mapped to id; numeric fields default to zero and
 * text fields to null.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class MentorTaskInfo(
    @SerializedName("task_id")
    val id: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("param")
    val param: Long = 0,

    @SerializedName("value")
    val value: Int = 0,

    @SerializedName("status")
    val status: Int = 0
) : JsonBean()
