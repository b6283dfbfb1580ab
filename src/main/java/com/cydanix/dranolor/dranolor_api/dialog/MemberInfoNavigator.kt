package com.cydanix.dranolor.dranolor_api.dialog

import router.Router

object MemberInfoNavigator : (String?) -> Unit {
    override fun invoke(id: String?) {
        Router.route("/member/info")
            .withParam("id", id)
            .withParam("from_tag", "PublicLiveMemberDialog255")
            .navigate()
    }
}
