/*
 * Holds one conversation-list entry as JSON-mapped fields and turns it into a ConversationBean.
 * Conversion splits the data in two: the peer's profile fields go into a nested MessageMemberBean,
 * and the conversation fields are copied onto the outer bean. Values are copied at call time, so
 * reassigning a field here afterwards does not change a bean already returned.
 */
package com.cydanix.msg.msg_common.msg.bean

import com.alrivio.core.common.bean.JsonBean

class ConversationMemberBean : JsonBean() {

    var age: Int = 0
    var avatar_url: String? = null
    var nick_name: String? = null
    var member_read_at: String? = null
    var create_timestamp: String? = null
    var last_msg_time: String? = null
    var chat_source: Int? = null
    /**
     * Defaults to the string "0" rather than null, so the converted bean's id is set even when the
     * payload omits it.
     */
    var id: String = "0"
    var rank: Int = 0
    var target_read_at: String? = null
    var sex: Int = -1
    var user_id: String = ""
    var member_id: Int = -1
    var conversation_type: String? = null
    var msg_preview: String? = null
    var hall_type: Int? = null

    var unreadCount: Int = 0

    //消息内容
    var content: String? = null
    //解密类型
    var encryption_type: String? = "UNKNOW"
    //是否隐藏聊天
    var hide_flag: Boolean? = null
    //有效轮次
    var valid_rounds: Int = 0
    //小团体信息
    var icon_status: IconStatus? = null


    fun toConversationBean(): ConversationBean {
        // let names the receiver as bean because inside the apply blocks unqualified names resolve
        // to the new objects; without the bean qualifier each line would assign a field to itself.
        this.let { bean ->
            return ConversationBean().apply {
                user = MessageMemberBean().apply {
                    age = bean.age
                    avatar_url = bean.avatar_url
                    member_id = bean.member_id
                    nick_name = bean.nick_name
                    sex = bean.sex
                    // user_id feeds both the nested user's id and the outer bean's user_id, while
                    // the outer id takes this bean's own id instead.
                    id = bean.user_id
                    icon_status = bean.icon_status
                    hall_type = bean.hall_type
                }
                id = bean.id
                chat_source = bean.chat_source
                hide_flag = bean.hide_flag
                conversation_type = bean.conversation_type
                create_timestamp = bean.create_timestamp
                last_msg_time = bean.last_msg_time
                member_read_at = bean.member_read_at
                msg_preview = bean.msg_preview
                content = bean.content
                rank = bean.rank
                target_read_at = bean.target_read_at
                unreadCount = bean.unreadCount
                user_id = bean.user_id
                valid_rounds = bean.valid_rounds
                encryption_type = bean.encryption_type
            }
        }
    }


}
