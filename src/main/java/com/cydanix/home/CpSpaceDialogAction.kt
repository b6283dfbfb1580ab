/*
 * Callback that has the fragment run checkShowEnterCpSpaceDialog when invoked.
 */
package com.cydanix.home

class CpSpaceDialogAction(private val fragment: MainFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.checkShowEnterCpSpaceDialog()
    }
}
