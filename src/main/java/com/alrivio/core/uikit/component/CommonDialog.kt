package com.alrivio.core.uikit.component

import androidx.fragment.app.DialogFragment
import app.locale2.LocaleManager
import com.cydanix.R

/**
 * The common confirm dialog: the shared confirm hint with Cancel and Confirm; Confirm runs
 * [listener], Cancel only closes it. [cancellable] says whether back or an outside tap closes it.
 * The caller shows it (NavigationManager.showDialog).
 */
fun buildCommonDialog(cancellable: Boolean = true, listener: (() -> Unit)? = null): DialogFragment =
    createTextHintDialog(cancellable, cancellable) {
        setCancellable(cancellable)
        setHint(LocaleManager.getString2(R.string.CONFIRM_CONTENT))
        setNegativeButton(LocaleManager.getString2(R.string.cancel))
        setPositiveButton(LocaleManager.getString2(R.string.confirm), listener)
    }
