package app.event7

import app.event.EventBase
import com.alrivio.core.common.data.member.Member

/**
 * Two members bound a relation of [relationType] at level [level].
 */
class RelationBindNotifyEvent(
    val member1: Member?,
    val member2: Member?,
    val relationType: Int?,
    val level: Int?,
) : EventBase()
