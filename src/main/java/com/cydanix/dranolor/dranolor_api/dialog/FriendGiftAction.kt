/*
 * Closes the member dialog, then requests its friend gift info, with a FriendGiftCallback
 * receiving the result.
 */
package com.cydanix.dranolor.dranolor_api.dialog

class FriendGiftAction(private val dialog: ThreeLiveMemberDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
        dialog.getFriendGiftInfo(FriendGiftCallback(dialog))
    }
}
