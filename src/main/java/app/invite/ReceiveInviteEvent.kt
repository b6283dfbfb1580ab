package app.invite

import app.event.EventBase
import com.alrivio.core.common.data.game_match.GmReceiveInviteBean

/**
 * 收到邀请的通知
 */
class ReceiveInviteEvent(val bean: GmReceiveInviteBean) : EventBase()
