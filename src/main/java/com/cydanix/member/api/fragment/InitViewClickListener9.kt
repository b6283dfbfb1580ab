/*
 * Double-tap-guarded click handler that routes to /member/dress_up/mall with no parameters on each
 * tap.
 */
package com.cydanix.member.api.fragment

import android.view.View
import app.router2.Router
import com.cydanix.member.common.utils.NoDoubleClickListener

class InitViewClickListener9:NoDoubleClickListener(){
    override fun onNoDoubleClick(v: View?) {
        Router.route("/member/dress_up/mall")
            .build()

    }
}
