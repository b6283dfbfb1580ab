/*
 * Data class, so equals, hashCode and copy cover all six constructor properties. avatar_open
 * defaults to null so callers can omit it.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean

data class ChatUser(
    var preview: String?,  //最后一条消息预览
    var read_timestamp_in_ms: Long?,  //未读，已读相关
    var update_timestamp: Int?,  //会话更新时间
    var user_id: String?,  //会话对方的用户id
    var avatar_url:String?,
    var avatar_open: Boolean? = null

) : JsonBean()
