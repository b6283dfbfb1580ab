/*
 * Models a conversation as two participant records, member_chat_user and target_chat_user, plus
 * shared chat metadata, and flattens them into a ConversationBean through toConversation. The two
 * nested classes have identical fields, so which side a value is read from decides its meaning in
 * the result. Either side may be null, so every read uses safe calls with defaults: empty string
 * ids, 0 for rank and unread count, false for hide_flag, and null for text and timestamps.
 */
package com.cydanix.msg.msg_common.bean.net

import com.cydanix.msg.msg_common.msg.bean.ConversationBean
import com.cydanix.msg.msg_common.msg.bean.MessageMemberBean
import com.alrivio.core.common.bean.JsonBean

class ConversationDetail: JsonBean() {
    var chat_depth: Int = 0
    var chat_source: Int = 0
    var chat_type: String? = null
    var conversation_id: String = ""
    var created_timestamp_in_ms: String? = null
    var member_chat_user: MemberChatUser? = null
    var target_chat_user: TargetChatUser? = null

    class MemberChatUser : JsonBean() {
        var avatar_url: String? = null
        var hide_flag: Boolean = false
        var nick_name: String? = null
        var parent: String? = null
        var preview: String? = null
        var rank: Int = 0
        var read_timestamp_in_ms: String? = null
        var status: Int = 0
        var unread_count: Int = 0
        var update_timestamp: String? = null
        var user_id: String? = null
    }

    class TargetChatUser : JsonBean() {
        var avatar_url: String? = null
        var hide_flag: Boolean = false
        var nick_name: String? = null
        var parent: String? = null
        var preview: String? = null
        var rank: Int = 0
        var read_timestamp_in_ms: String? = null
        var status: Int = 0
        var unread_count: Int = 0
        var update_timestamp: String? = null
        var user_id: String? = null
    }

    /**
     * Builds a new ConversationBean on each call. Per-user state such as rank, hide_flag, preview,
     * unread count, last message time and parent comes from the member side, while the partner id
     * and profile come from the target side.
     */
    fun toConversation(): ConversationBean {
        val conversationBean = ConversationBean()
        conversationBean.id = conversation_id
        conversationBean.user_id = target_chat_user?.user_id ?: ""
        conversationBean.rank = member_chat_user?.rank ?: 0
        conversationBean.hide_flag = member_chat_user?.hide_flag ?: false
        conversationBean.conversation_type = chat_type
        // The read timestamps of both sides are copied as separate strings, with no conversion.
        conversationBean.target_read_at = target_chat_user?.read_timestamp_in_ms
        conversationBean.member_read_at = member_chat_user?.read_timestamp_in_ms
        conversationBean.create_timestamp = created_timestamp_in_ms
        conversationBean.last_msg_time = member_chat_user?.update_timestamp
        conversationBean.msg_preview = member_chat_user?.preview
        conversationBean.unreadCount = member_chat_user?.unread_count ?: 0
        // chat_depth is stored on the bean under the name valid_rounds.
        conversationBean.valid_rounds = chat_depth
        conversationBean.chat_source = chat_source
        conversationBean.parent = member_chat_user?.parent

        // The target's profile becomes conversationBean.user, with the same empty-string fallback
        // as user_id above, so the two ids always match.
        val user = MessageMemberBean()
        user.id = target_chat_user?.user_id ?: ""
        user.nick_name = target_chat_user?.nick_name
        user.avatar_url = target_chat_user?.avatar_url
        conversationBean.user = user

        // The member side's own profile is stored separately as selfCoverInfo.
        val selfCoverInfo = MessageMemberBean()
        selfCoverInfo.id = member_chat_user?.user_id ?: ""
        selfCoverInfo.nick_name = member_chat_user?.nick_name
        selfCoverInfo.avatar_url = member_chat_user?.avatar_url
        conversationBean.selfCoverInfo = selfCoverInfo

        return conversationBean
    }
}
