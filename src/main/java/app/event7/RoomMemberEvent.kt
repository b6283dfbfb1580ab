/*
 * Event pairing a nullable room id with a nullable Member; both references are read-only vals.
 */
package app.event7

import app.event.EventBase
import com.alrivio.core.common.data.member.Member

class RoomMemberEvent(
    val roomId: Int?,
    val member: Member?
) : EventBase()
