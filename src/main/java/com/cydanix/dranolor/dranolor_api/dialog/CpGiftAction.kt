/*
 * Closes the member dialog, then requests its CP gift info, with a CpGiftCallback receiving the
 * result.
 */
package com.cydanix.dranolor.dranolor_api.dialog

class CpGiftAction(private val dialog: ThreeLiveMemberDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
        dialog.getCpGiftInfo(CpGiftCallback(dialog))
    }
}
