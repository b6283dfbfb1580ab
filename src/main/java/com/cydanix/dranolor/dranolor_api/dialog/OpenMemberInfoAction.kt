package com.cydanix.dranolor.dranolor_api.dialog

import router.Router

class OpenMemberInfoAction(private val dialog: ThreeLiveMemberDialog) : Function0<Unit> {
    override fun invoke() {
        // The dialog closes before navigation, and state loss is allowed if the host is already
        // stopping.
        dialog.dismissAllowingStateLoss()
        Router.build("/member/info")
            .withParam("id", dialog.mRoomMember?.id)
            .withParam("from", "three_p_room")
            .withParam("from_tag", "ThreeLiveMemberDialog354")
            .navigate()
        // Tracking runs only after navigate() has been called.
        dialog.sensorGoToMemberPage()
    }
}
