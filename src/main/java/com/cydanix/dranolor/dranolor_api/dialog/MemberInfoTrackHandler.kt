/*
 * Builds a route to the member info page for the given id, passed as given even when null, tagged
 * with a fixed source marker.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.router2.Router

object MemberInfoTrackHandler : Function1<String?, Unit> {
    override fun invoke(memberId: String?) {
        Router.route("/member/info")
            .addParameter("id", memberId)
            .addParameter("from_tag", "ThreeLiveMemberDialog257")
            .build()
    }
}
