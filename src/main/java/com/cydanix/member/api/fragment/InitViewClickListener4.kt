/*
 * Double-tap-guarded click handler that opens the /member/info route for the current member.
 */
package com.cydanix.member.api.fragment

import android.view.View
import app.auth5.AuthManager
import app.router2.Router
import com.cydanix.member.common.utils.NoDoubleClickListener

class InitViewClickListener4:NoDoubleClickListener(){
    override fun onNoDoubleClick(v: View?) {
        // The member id is read from AuthManager at click time, not when the listener is built;
        // from_tag is a fixed string.
        Router.route("/member/info")
            .addParameter("id",AuthManager.getMemberManager().getMember().id)
            .addParameter("from_tag","MemberMineFragmentV2173")
            .build()
    }
}
