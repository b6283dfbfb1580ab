package dialogs

import androidx.fragment.app.DialogFragment
import app.dialog2.IdleTimer
import app.navigation2.NavigationManager

/**
 * Shows and closes dialogs on the app's navigator. A dialog given a config goes through the
 * dialog queue (priority, expiry); without one it is shown at once.
 */
object DialogManager {

    @JvmStatic
    @JvmOverloads
    fun showDialog(dialog: DialogFragment, config: IdleTimer? = null) {
        NavigationManager.showDialog(dialog, dialogShowConfig = config)
    }

    @JvmStatic
    @JvmOverloads
    fun show(dialog: DialogFragment, config: IdleTimer? = null) = showDialog(dialog, config)

    /** The dialog added last to the navigator's fragment manager that is still showing. */
    @JvmStatic
    fun topDialog(): DialogFragment? =
        NavigationManager.getFragmentManager()?.fragments
            ?.lastOrNull { it is DialogFragment && it.isAdded && !it.isRemoving } as? DialogFragment

    /** Closes the top dialog, if any. */
    @JvmStatic
    fun close() {
        topDialog()?.dismissAllowingStateLoss()
    }

    @JvmStatic
    fun dismissDialog() = close()

    /** Closes every dialog the navigator's fragment manager shows. */
    @JvmStatic
    fun closeAll() {
        NavigationManager.getFragmentManager()?.fragments
            ?.filterIsInstance<DialogFragment>()
            ?.forEach { it.dismissAllowingStateLoss() }
    }
}
