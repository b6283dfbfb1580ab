package com.alrivio.core.uikit.component

import androidx.fragment.app.DialogFragment

/**
 * A hint dialog with a title, a hint and one or two buttons, built by [builder]; the caller shows
 * it (NavigationManager.showDialog). The same as [createTextHintDialog].
 */
fun hintDialog(
    cancellable: Boolean = true,
    cancelOnClickOutside: Boolean = true,
    builder: ButtonDialogApi.() -> Unit
): DialogFragment = createTextHintDialog(cancellable, cancelOnClickOutside, builder)

/**
 * The common dialog configured by [builder], shown at once and returned. The same as
 * [createCommonDialog].
 */
fun showCommonDialog(builder: TextHintDialogApi.() -> Unit): UiKitCommonDialogFragment =
    createCommonDialog(builder)
