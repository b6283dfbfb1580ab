package app.event7

import app.event.EventBase
import com.alrivio.core.common.data.member.Member

/**
 * One bingo winner for the global float; [type] is the bingo message subtype (2 shows the banner).
 */
class EventBingoNotifyEvent(val member: Member?, val type: Int) : EventBase()
