package app.event7

import app.event.EventBase
import com.alrivio.core.common.data.member.Member

/**
 * A global national-day cake float between [member] and [target].
 */
class NationalDayNotifyEvent(
    val member: Member?,
    val target: Member?,
    val cakeLevel: Long,
    val text: String?,
    val bgUrl: String?,
) : EventBase()
