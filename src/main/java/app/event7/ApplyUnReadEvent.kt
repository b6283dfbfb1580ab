package app.event7

import app.event.EventBase
import com.alrivio.core.common.data.member.ApplyUnReadBean

/**
 * Carries the latest unread counts of friend and intimacy applications.
 */
class ApplyUnReadEvent(val data: ApplyUnReadBean) : EventBase()
