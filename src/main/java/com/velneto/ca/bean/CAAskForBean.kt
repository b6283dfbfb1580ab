/*
 * Carries the conversation_id returned for an ask-for request, null until set.
 */
package com.velneto.ca.bean

import com.google.gson.annotations.SerializedName
import com.alrivio.core.common.bean.JsonBean

class CAAskForBean : JsonBean() {
    @SerializedName("conversation_id")
    var conversationId: String? = null
}
