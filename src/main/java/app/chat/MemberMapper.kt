/*
 * Copies a MessageMemberBean's fields onto a new Member, and a null bean still yields a Member,
 * built from null fields and the defaults below.
 */
package app.chat

import com.cydanix.msg.msg_common.msg.bean.MessageMemberBean
import com.alrivio.core.common.data.member.Member

object MemberMapper {
    fun toMember(member: MessageMemberBean?): Member {
        return Member().apply {
            this.nickname = member?.nick_name
            this.avatar = member?.avatar_url
            // A missing sex becomes -1 and a missing age becomes 0.
            this.sex = member?.sex ?: -1
            this.age = member?.age ?: 0
            this.member_id = member?.member_id.toString()
            this.id = member?.id
            this.avatar_open = member?.avatar_open
        }
    }
}
