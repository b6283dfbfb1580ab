/*
 * Holds server conversation metadata as a JSON data class; all fields are nullable, and the two
 * ChatUser fields describe the other party and the local user.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean

data class ConversationInfo(
        var chat_source: Int?, //聊天的来源
        var conversation_id: String?,// 会话服务端id
        var created_timestamp_in_ms: Long?,//会话创建时间
        var last_send_uid: Int?, //最后发言人 的用户id
        var latest_msg_send_timestamp_in_ms: Long?,//最新消息的发送时间
        var target_chat_user: ChatUser?,   //  对方聊天用户信息
        var me_chat_user: ChatUser?   //  我的聊天用户信息
) : JsonBean()
