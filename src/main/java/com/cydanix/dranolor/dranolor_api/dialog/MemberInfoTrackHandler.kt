package com.cydanix.dranolor.dranolor_api.dialog

import router.Router

/**
 * Opens the member page without dismissing anything or sending a "from" param.
 */
object MemberInfoTrackHandler : Function1<String?, Unit> {
    override fun invoke(memberId: String?) {
        Router.build("/member/info")
            .withParam("id", memberId)
            .withParam("from_tag", "ThreeLiveMemberDialog257")
            .navigate()
    }
}
