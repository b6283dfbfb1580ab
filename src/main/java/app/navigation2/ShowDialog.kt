package app.navigation2

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.dialog2.IdleTimer

/**
 * Shows [dialog] through [navigator] (Navigator.showDialog in its plain-function form).
 */
fun showDialog(
    navigator: Navigator,
    dialog: DialogFragment,
    fragmentManager: FragmentManager? = null,
    flags: Int = 0,
    dialogShowConfig: IdleTimer? = null
) = navigator.showDialog(dialog, fragmentManager, flags, dialogShowConfig)
