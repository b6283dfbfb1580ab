/*
 * Member panel contract: setData takes one nullable member, hide hides it, and the nested listener
 * reports loaded, added and removed members.
 */
package gift.panel

import com.alrivio.core.common.data.member.Member

interface MemberPanel {

    /**
     * 用于监听是否可以赠送礼物，包括麦位、用户列表;
     */
    interface MemberListener {

        fun onMembersLoaded(list: List<Member>?)

        fun <T : Member> onMemberAdded(member: T?)

        fun <T : Member> onMemberRemoved(member: T?)
    }

    fun <T : Member> setData(member: T?)

    fun hide()
}
