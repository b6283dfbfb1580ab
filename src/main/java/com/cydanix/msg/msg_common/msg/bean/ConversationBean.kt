/*
 * Stores one chat conversation as a Room entity keyed by id, also readable as JSON. Fields marked
 * @Ignore are filled at runtime and never persisted. The type predicates compare conversation_type
 * with fixed strings. selfMember chooses the local identity by type. compareTo sets list order:
 * mentor-pinned first, then higher rank, then newer last_msg_time.
 */
package com.cydanix.msg.msg_common.msg.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.cydanix.msg.msg_common.bean.CPHouse
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member
import data.TimeFormatter
import text.NumberParser
import app.auth5.AuthManager

@Entity
class ConversationBean : JsonBean(), Comparable<ConversationBean> {
    @PrimaryKey
    var id: String = "0"  //此关系的唯一ID 会话ID
    var user_id: String = ""//　对方id
    var rank: Int = 0
    var unreadCount: Int = 0
    var content: String? = null
    var create_timestamp: String? = null
    var last_msg_time: String? = null
    var msg_preview: String? = null
    var conversation_type: String? = null
    var hide_flag: Boolean? = null
    var encryption_type: String? = "UNKNOW"
    var member_read_at: String? = null  //本地用户已读时间
    var parent: String? = ""      //支撑父级会话query的字段
    var target_read_at: String? = null  //对方已读时间
    var chat_source:Int?=null  //  聊天来源
    var valid_rounds: Int = 0
    @Ignore var user: MessageMemberBean? = null//会话用户信息
    @Ignore var selfCoverInfo: MessageMemberBean? = null //会话用户信息
    @Ignore var self_chat_frame = 0//个人气泡ID
    @Ignore var target_chat_frame = 0//用户气泡ID
    @Ignore var is_mentor_pinned: Boolean = false
    @Ignore var mentor_relation_tag: String? = null
    @Ignore var cp_house: CPHouse? = null   // 综合信息

    fun getLastTime(): String {
        var time = TimeFormatter.formatTime(last_msg_time)
        return time
    }
    fun isNormal(): Boolean {
        return "Normal" == conversation_type
    }
    fun isAssistant(): Boolean {
        return "SystemNotify" == conversation_type
    }
    fun isMaskedBallUser(): Boolean {
        return "MaskedBallUser" == conversation_type
    }
    fun isAISupport():Boolean{
        return "AiCustomerService" == conversation_type
    }

    /**
     * For masked-ball conversations, returns the cover identity, or null when selfCoverInfo is
     * unset; for every other type, returns the member from AuthManager.
     */
    fun selfMember(): Member? {
        return if ("MaskedBallUser" == conversation_type)
            selfCoverInfo?.toMember()
        else AuthManager.getMemberManager().getMember()
    }

    fun setChatBubble(selfBubbleId:Int,targetBubbleId:Int){
        self_chat_frame=selfBubbleId
        target_chat_frame=targetBubbleId
    }
    /**
     * The arguments are reversed so the sort is descending: other pinned and this not gives 1,
     * placing this after other.
     */
    override fun compareTo(other: ConversationBean): Int {
        var rankResult = other.is_mentor_pinned.compareTo(this.is_mentor_pinned)
        if (rankResult != 0) {
            return rankResult
        }
        // Rank difference: other.rank 5 and this.rank 2 give 3, so this sorts after other; it is
        // used only when pinning ties.
        rankResult = other.rank - this.rank
        // A null last_msg_time, or one the parser returns null for, counts as 0. At equal rank,
        // such a conversation sorts after any with a positive time.
        val otherTime = other.last_msg_time?.let { NumberParser.parseLongOrNull(it) } ?: 0L
        val selfTime = last_msg_time?.let { NumberParser.parseLongOrNull(it) } ?: 0L
        return if (rankResult == 0) {
            otherTime.compareTo(selfTime)

        } else {
            rankResult
        }
    }
}
