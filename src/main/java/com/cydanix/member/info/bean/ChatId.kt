/*
 * Bean pairing a conversation id with a chat id, both nullable.
 */
package com.cydanix.member.info.bean

import com.alrivio.core.common.bean.JsonBean

data class ChatId (var  conversation_id:String?=null,var  chat_id:String?=null): JsonBean()
