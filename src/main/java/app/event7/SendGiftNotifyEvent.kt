package app.event7

import app.event.EventBase
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.member.Member

/**
 * A global gift float: [windowType] 1 or 2 picks the float style.
 */
class SendGiftNotifyEvent(
    val windowType: Int,
    val member: Member?,
    val target: Member?,
    val gift: Gift?,
    val roomId: Int?,
    val roomName: String?,
    val wealthLv: Int?,
    val wealthClass: Int?,
    val bgUrl: String?,
) : EventBase()
