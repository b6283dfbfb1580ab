/*
 * Describes one reward; the JSON keys type and count land in properties named id and title, so go
 * by the annotations.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class MentorTaskRewardInfo(
    @SerializedName("type")
    val id: String? = null,

    @SerializedName("count")
    val title: String? = null,

    @SerializedName("icon")
    val iconUrl: String? = null,

    @SerializedName("name")
    val name: String? = null
) : JsonBean()
