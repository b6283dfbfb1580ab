package app.event7

import app.event.EventBase
import com.alrivio.core.common.data.member.Member

/**
 * Shows (isShow true, with the invite's orderId) or hides the voice-match grab entry.
 */
class ShowGrabEvent(val orderId: String?, val member: Member?, val isShow: Boolean) : EventBase()
