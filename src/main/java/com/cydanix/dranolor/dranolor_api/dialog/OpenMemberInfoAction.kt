/*
 * Closes the member dialog, opens the member info page for its room member with source parameters,
 * then records the visit through sensorGoToMemberPage.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.router2.Router

class OpenMemberInfoAction(private val dialog: ThreeLiveMemberDialog) : Function0<Unit> {
    override fun invoke() {
        dialog.dismissAllowingStateLoss()
        Router.route("/member/info")
            .addParameter("id", dialog.mRoomMember?.id)
            .addParameter("from", "three_p_room")
            .addParameter("from_tag", "ThreeLiveMemberDialog354")
            .build()
        dialog.sensorGoToMemberPage()
    }
}
