/*
 * Data class where Gson maps the JSON key text_color onto textColor, which stays null when the key
 * is absent.
 */
package com.cydanix.ninepatch

import com.alrivio.core.common.bean.JsonBean
import com.google.gson.annotations.SerializedName

data class ChatBubbleProperties(@SerializedName("text_color") val textColor: String? = null) : JsonBean()
