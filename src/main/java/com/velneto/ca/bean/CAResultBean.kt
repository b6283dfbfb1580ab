package com.velneto.ca.bean

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

/**
 * The reply of the agent calls; consulting an agent also names the conversation to open with it.
 */
class CAResultBean : JsonBean() {
    @SerializedName("conversation_id")
    var conversationId: String? = null
}
