package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean

/**
 * A msg row read together with its sender's member columns (msg left join member), as the
 * paged member queries of MessageDao return it.
 */
class MsgMemberBean : JsonBean() {
    var id: String = ""
    var seq_id: String = ""
    var encryption_type: String? = null
    var add_integral: String? = null
    var content: String? = null
    var meta_type: String? = null
    var msg_status: MsgStatus? = null
    var msg_source: Int? = null
    var msg_lock: Int? = 0
    var conversation_id: String? = null
    var created_at: String? = null
    var member_id: String? = null

    var nick_name: String? = null
    var sex: Int = -1
    var age: Int = 0
    var avatar_url: String? = null
    var icon_status: IconStatus? = null
}
