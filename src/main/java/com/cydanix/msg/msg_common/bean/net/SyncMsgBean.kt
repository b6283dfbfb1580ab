/*
 * Holds a batch of synced messages with the last message id and an is_over flag defaulting to
 * false.
 */
package com.cydanix.msg.msg_common.bean.net

import com.cydanix.msg.msg_common.msg.bean.MsgBean
import com.alrivio.core.common.bean.JsonBean

class SyncMsgBean : JsonBean() {
    var last_msg_id: String? = null
    var msg_list: List<MsgBean>? = null // 消息列表
    var is_over: Boolean? = false

}
