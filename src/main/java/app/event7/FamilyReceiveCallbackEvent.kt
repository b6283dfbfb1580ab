package app.event7

import app.event.EventBase
import com.alrivio.core.common.data.member.Member

/**
 * A family summon: [member] calls the user into room [roomId] of [roomType].
 */
class FamilyReceiveCallbackEvent(
    val roomId: Int?,
    val roomType: Int?,
    val member: Member?,
    val content: String?,
) : EventBase()
