package com.cydanix

import app.gift.effect.WelvaLioManager
import com.alrivio.core.common.data.gift.GiftSend

/**
 * 显示礼物特效之类
 */
internal class WelvaLioAction(private val giftSend: GiftSend, private val activity: MainActivity) : (GiftSend?, Boolean) -> Unit {
    override fun invoke(send: GiftSend?, isShown: Boolean) {
        showWelvaLio(send, isShown)
    }

    /**
     * Both arguments are ignored. The effect is always set up for the giftSend given at
     * construction before it is shown. Nothing is shown when mWelvaLio is null.
     */
    private fun showWelvaLio(send: GiftSend?, isShown: Boolean) {
        WelvaLioManager.setupEffect(giftSend)
        activity.mWelvaLio?.show(giftSend)
    }
}
