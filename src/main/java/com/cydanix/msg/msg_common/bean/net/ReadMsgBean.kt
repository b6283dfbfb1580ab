/*
 * Plain mutable holder: rank starts at 1, the other numeric fields at 0, and avatar_open and
 * target_active_at start null.
 */
package com.cydanix.msg.msg_common.bean.net

import com.alrivio.core.common.bean.JsonBean

/**
 *    desc   : 已读请求返回model
 */
class ReadMsgBean : JsonBean() {
    var target_id: String? = null
    var target_read_at: String? = null
    var target_nickname: String? = null
    var target_avatar_url: String? = null
    var target_chat_frame: Int = 0
    var self_chat_frame: Int = 0
    var is_vip: Boolean = false
    var online: Int = 0
    var rank: Int = 1
    var avatar_open: Boolean? = null
    var target_active_at: Long?  = null
}
