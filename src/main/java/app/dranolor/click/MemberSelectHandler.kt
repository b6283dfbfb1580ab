/*
 * Converts a selected Member with DranoLorMember.fromMember and passes it to the chat listener's
 * onMemberClick. Nothing happens when the listener is null.
 */
package app.dranolor.click

import com.cydanix.dranolor.dranolor_api.adapter.ChatListAdapter
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.Member

class MemberSelectHandler(private val listener: ChatListAdapter.ChatActionListener?) :
    Function1<Member, Unit> {
    override fun invoke(member: Member) {
        listener?.onMemberClick(DranoLorMember.fromMember(member))
    }
}
