package app.event7

import app.event.EventBase
import com.alrivio.core.common.data.member.Member

/**
 * A global official announcement between [member] and [target], shown as a top float.
 */
class OfficialAnnounceEvent(
    val member: Member?,
    val target: Member?,
    val roomId: Int?,
    val wallType: Int?,
) : EventBase()
