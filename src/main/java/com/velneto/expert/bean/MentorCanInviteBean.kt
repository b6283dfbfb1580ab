/*
 * Holds one invitation entry parsed from JSON: a member, a target id and content text, plus a
 * mutable enable flag that defaults to true.
 */
package com.velneto.expert.bean

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.live.DranoLorMember
import com.google.gson.annotations.SerializedName

data class MentorCanInviteBean(
    @SerializedName("user")
    val user: DranoLorMember? = null,
    @SerializedName("target_id")
    val targetId: String? = null,
    @SerializedName("content")
    val content: String? = null,
    var isEnable: Boolean = true
) : JsonBean()
