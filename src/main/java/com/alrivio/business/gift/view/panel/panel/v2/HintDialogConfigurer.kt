/*
 * Sets up a ButtonDialogApi as the gift hint dialog, with a localized title and content,
 * setNoButton(true) and cancellable. As a (ButtonDialogApi) -> Unit it can be passed wherever a
 * configuration lambda is expected.
 */
package com.alrivio.business.gift.view.panel.panel.v2

import com.alrivio.core.uikit.component.ButtonDialogApi
import app.locale2.LocaleManager
import res.GiftStringIds

object HintDialogConfigurer : (ButtonDialogApi) -> Unit {
    override fun invoke(hintDialog: ButtonDialogApi) {
        hintDialog.setTitle(LocaleManager.getString2(GiftStringIds.hintTitle).toString())
        hintDialog.setHint(
            LocaleManager
                .getString2(GiftStringIds.hintContent)
                .toString()
        )
        hintDialog.setNoButton(true)
        hintDialog.setCancellable(true)
    }
}
