/*
 * Fills the super-close confirmation dialog with a localized hint and two buttons, tying the
 * confirm button to the top menu dialog.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import com.cydanix.dranolor.dranolor_api.StringRes
import com.alrivio.core.uikit.component.ButtonDialogApi
import app.locale2.LocaleManager

class PublicLiveTopMenuDialogHintDialogSetup(private val dialog: PublicLiveTopMenuDialog) :
        (ButtonDialogApi) -> Unit {
    override fun invoke(hintDialog: ButtonDialogApi) {
        hintDialog.setHint(LocaleManager.getString(StringRes.super_close_room_hint))
        // Confirm runs PublicLiveTopMenuDialogSuperCloseAction, which calls superCloseRoom on the
        // dialog.
        hintDialog.setPositiveButton(
                LocaleManager.getString(StringRes.super_close_room_confirm),
                PublicLiveTopMenuDialogSuperCloseAction(dialog),
        )
        // Cancel gets the no-op action, so tapping it runs no code of its own.
        hintDialog.setNegativeButton(LocaleManager.getString(StringRes.cancel), PublicLiveTopMenuDialogNoOpAction)
    }
}
