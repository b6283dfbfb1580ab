/*
 * Waits one second, then opens the fragment's gift panel with a new OpenGiftPanelBean carrying the
 * given selection.
 */
package com.cydanix.dranolor.dranolor_api

import app.gift.select.GiftSelectInfo
import com.cydanix.dranolor.dranolor_api.bean.OpenGiftPanelBean
import kotlinx.coroutines.delay

private suspend fun openGiftPanelCoroutine(
    giftSelectInfo: GiftSelectInfo,
    fragment: PublicLiveFragment
) {
    delay(1000)
    val bean = OpenGiftPanelBean()
    bean.giftSelectInfo = giftSelectInfo
    fragment.openGiftPanel(true, bean)
}
