package app.event7

import app.event.EventBase
import com.alrivio.core.common.data.gift.GiftSend

/**
 * Asks the gift effect layer to play the effect of [giftSend] (CpAchievementFloatView posts it for
 * an avatar frame reward).
 */
class ShowWelvaLioEvent(val giftSend: GiftSend?) : EventBase()
