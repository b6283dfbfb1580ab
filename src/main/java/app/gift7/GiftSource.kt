/*
 * Contract for loading gift resources and gift details through success-flagged callbacks.
 */
package app.gift7

import com.alrivio.business.gift.common.bean.GiftResResponse
import com.alrivio.core.common.data.gift.Gift

interface GiftSource {

    fun fetchGiftRes(cb: (Boolean, GiftResResponse?) -> Unit)

    fun fetchGiftInfo(giftId: String?, cb: (Boolean, Gift?, String?) -> Unit)
}
