package com.cydanix.feature.echo.echo_api.ui

import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import com.alrivio.core.uikit.component.hintDialog
import echo.StringIds

/**
 * Runs [onCancel] directly, or only after the user confirms a hint dialog when asked to.
 */
internal class ConfirmDialogLambda(
    private val onCancel: () -> Unit,
    private val fragment: NewCydanixTabFragment,
) : (Boolean) -> Unit {
    /**
     * When confirmed is true the action waits for the dialog's positive button; otherwise it runs
     * at once with no dialog.
     */
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            NavigationManager.showDialog(hintDialog {
                setTitle(LocaleManager.getString2(StringIds.hintDialogTitle))
                setHint(LocaleManager.getString2(StringIds.hintDialogContent))
                setPositiveButton(LocaleManager.getString2(StringIds.confirm)) {
                    // The positive button turns no-disturb off (fragment.service), then runs onCancel.
                    // The negative button does nothing, so dismissing skips the action.
                    fragment.service.checkSettingEnabled { onCancel() }
                }
                setNegativeButton(LocaleManager.getString2(StringIds.cancel)) {}
            })
        } else {
            onCancel()
        }
    }
}
