/*
 * Event bundling a family invite card with an optional member, message id and member id; only the
 * card must be non-null.
 */
package app.msg.event

import app.event.EventBase
import com.cydanix.msg.msg_common.msg.bean.FamilyInviteCard
import com.alrivio.core.common.data.member.Member

class FamilyInviteEvent(val data: FamilyInviteCard,
                        val member: Member?,
                        val msgId: String?,
                        val memberId: String?) : EventBase() {

}
