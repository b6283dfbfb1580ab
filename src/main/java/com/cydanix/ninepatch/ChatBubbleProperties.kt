package com.cydanix.ninepatch

import com.alrivio.core.common.bean.JsonBean
import k9.c_2

/**
 * textColor defaults to null, so a payload without it leaves it null.
 */
data class ChatBubbleProperties(@c_2("text_color") val textColor: String? = null) : JsonBean()
