/*
 * Gift panel that also takes a guard target id and a maximum value.
 */
package gift.panel

import com.alrivio.business.gift.common.panel.GiftPanel

interface GuardGiftPanel : GiftPanel {

    fun setGuardInfo(targetId: String?, maxValue: Long)
}
