/*
 * Holds a single nullable conversation id as a data class.
 */
package com.cydanix.dranolor.dranolor_api.bean

import com.alrivio.core.common.bean.JsonBean

data class PublicLiveChatId(var conversation_id: String?) : JsonBean()
