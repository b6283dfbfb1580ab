package com.alrivio.core.uikit.component

import androidx.fragment.app.DialogFragment
import app.navigation2.NavigationManager

/** The two-button hint dialog that [action] fills in (title, hint, buttons, back action). */
fun buildDialog(action: ButtonDialogApi.() -> Unit): DialogFragment = createTextHintDialog(builder = action)

/** Builds the hint dialog that [action] fills in and shows it on the current screen. */
fun showTipDialog(action: ButtonDialogApi.() -> Unit) {
    NavigationManager.showDialog(buildDialog(action))
}
