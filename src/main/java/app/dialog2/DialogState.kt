/*
 * Holds mutable state for one dialog and hands the timeout check to its IdleTimer, which starts
 * timing when this object is built.
 */
package app.dialog2

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

class DialogState {
    var status = 0
    var dialog: DialogFragment? = null
    var fragmentManager: FragmentManager? = null
    var counter: Int? = 0
    var timer = IdleTimer()

    fun isTimedOut(): Boolean = timer.isExpired()
}
