/*
 * Gson-mapped mentorship result that pairs a mentor and an apprentice with a status, conversation
 * id, content, a string-to-string tips map and a user list. Every field is nullable or defaulted,
 * so missing JSON keys leave defaults.
 */
package com.velneto.expert.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * status carries no SerializedName, so its JSON key is its field name.
 */
data class MentorApprenticeResultBean(
    @SerializedName("mentor")
    val mentor: MentorMember? = null,
    val status: Int = -1,
    @SerializedName("apprentice")
    val apprentice: MentorMember? = null,
    @SerializedName("conversation_id")
    val conversationId: String? = null,
    @SerializedName("content")
    val content: String? = null,
    @SerializedName("tips")
    var tips: HashMap<String, String>? = null,
    @SerializedName("users")
    var users: MutableList<MentorMember>? = null
) : JsonBean() {
}
