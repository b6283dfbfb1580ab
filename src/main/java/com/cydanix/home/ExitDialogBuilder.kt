/*
 * Configures the fragment's exit confirmation dialog with a localized title and button texts. The
 * positive button and the back key only clear the fragment's dialog-showing flag through
 * ResetExitDialogAction. The negative button runs ExitAppAction, which shuts down and finishes the
 * activity.
 */
package com.cydanix.home

import com.alrivio.core.uikit.component.ButtonDialogApi
import app.locale2.LocaleManager

class ExitDialogBuilder(private val fragment: MainFragment) : Function1<ButtonDialogApi, Unit> {
    override fun invoke(hintDialog: ButtonDialogApi) {
        hintDialog.setTitle(LocaleManager.getString(R.string.hub_wallet_j5vcCv1).toString())
        hintDialog.setPositiveButton(
            LocaleManager.getString(R.string.moment_RfblD).toString(),
            ResetExitDialogAction(fragment),
        )
        hintDialog.setNegativeButton(
            LocaleManager.getString(R.string.common_prompt_8).toString(),
            ExitAppAction(fragment),
        )
        hintDialog.setOnBackListener(ResetExitDialogAction(fragment))
    }
}
