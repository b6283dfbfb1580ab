/*
 * Event pairing an optional intimate room card with an optional member.
 */
package app.msg.event

import app.event.EventBase
import com.cydanix.msg.msg_common.msg.bean.IntimateRoomCard
import com.alrivio.core.common.data.member.Member

class IntimateRoomCardEvent(val card: IntimateRoomCard?, val member: Member?) : EventBase()
