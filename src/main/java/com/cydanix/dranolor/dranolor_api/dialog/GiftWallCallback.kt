/*
 * Receives gift wall data and hands it to the dialog for display, but skips it once the dialog's
 * activity is no longer alive.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.util5.AppUtils
import com.alrivio.core.common.data.gift.GiftWallWrapper2Bean

class GiftWallCallback(private val dialog: PublicLiveMemberDialog) : (GiftWallWrapper2Bean?) -> Unit {

    override fun invoke(giftWallWrapper: GiftWallWrapper2Bean?) {
        if (!AppUtils.isActivityAlive(dialog.activity)) return
        dialog.showGiftWallAndGuardView(giftWallWrapper)
    }
}
