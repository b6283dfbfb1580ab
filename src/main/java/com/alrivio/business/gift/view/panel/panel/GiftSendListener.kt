/*
 * Send callbacks for a sub-panel: one plain, one that also takes the on-screen point for an
 * animation. The type parameter named Gift hides the imported class and is bounded by it.
 */
package com.alrivio.business.gift.view.panel.panel

import android.content.Context
import android.graphics.PointF
import com.alrivio.business.gift.common.panel.IGiftSubPanel

interface GiftSendListener {
    fun <Gift : com.alrivio.core.common.data.gift.Gift> sendGift(
        context: Context?,
        gift: Gift?,
        position: Int,
        count: Int,
        sendPanel: IGiftSubPanel?,
    )

    fun <Gift : com.alrivio.core.common.data.gift.Gift> sendGiftAnimated(
        context: Context?,
        gift: Gift?,
        position: Int,
        count: Int,
        sendPanel: IGiftSubPanel?,
        pointInScreen: PointF?,
    )
}
