/*
 * Holds a chat participant's profile as a Room entity keyed by the string id, and turns it into
 * the shared Member model for display. The @Ignore fields are kept in memory only, and toMember
 * copies neither of them.
 */
package com.cydanix.msg.msg_common.msg.bean

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.data.member.MemberStateExtModel

/**
 * IM 用户信息，可手动转为 Member 用于展示。
 */
@Entity
class MessageMemberBean : JsonBean(){
    @PrimaryKey
    var id:String = ""
    var member_id = -1
    var avatar_url:String? = null
    var nick_name:String? = null
    var sex = -1
    var age:Int = 0
    var online:Int = 0

    var hall_type: Int? = null
    var icon_status: IconStatus? = null     // 马甲头像是否已经审核

    var avatar_open: Boolean? = null
    @Ignore
    var activeRecent: Boolean? = null
    @Ignore
    var stateInfo: MemberStateExtModel? = null              // 所在大厅状态信息

    fun toMember(): Member {
        val member = Member()
        member.id = this.id
        // member_id is an Int here but a String on Member, so the -1 default becomes "-1".
        member.member_id = this.member_id.toString()
        member.nickname = this.nick_name
        member.sex = this.sex
        member.age = this.age
        member.avatar_url = this.avatar_url
        // The one avatar_url fills both avatar fields of Member.
        member.avatar = this.avatar_url
        member.hall_type = this.hall_type
        member.avatar_open = this.avatar_open
        return member
    }
}
