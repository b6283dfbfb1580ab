/*
 * Opens the member info screen for the given id and tags the route with a fixed "from_tag" value.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.router2.Router

object MemberInfoNavigator : (String?) -> Unit {
    override fun invoke(id: String?) {
        Router.route("/member/info")
            .addParameter("id", id)
            .addParameter("from_tag", "PublicLiveMemberDialog255")
            .build()
    }
}
