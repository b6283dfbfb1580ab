/*
 * Clears the fragment's exit-dialog flag, dismissing the dialog without exiting.
 */
package com.cydanix.home

class ResetExitDialogAction(private val fragment: MainFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.isShowingExitDialog = false
    }
}
