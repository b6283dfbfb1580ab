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

    /**
     * The msg row as a MsgBean, its sender's columns as its member, wrapped like MsgBean.newMsg().
     */
    fun newMsg(): MsgBeanImpl {
        val row = this
        val msg = MsgBean().apply {
            id = row.id
            seq_id = row.seq_id
            encryption_type = row.encryption_type
            add_integral = row.add_integral
            content = row.content
            meta_type = row.meta_type
            msg_status = row.msg_status
            msg_source = row.msg_source
            msg_lock = row.msg_lock
            conversation_id = row.conversation_id
            created_at = row.created_at
            member_id = row.member_id
            member = MessageMemberBean().apply {
                id = row.member_id ?: ""
                nick_name = row.nick_name
                sex = row.sex
                age = row.age
                avatar_url = row.avatar_url
                icon_status = row.icon_status
            }
        }
        return msg.newMsg()
    }
}
