/*
 * Double-tap-guarded click handler that routes to /page/my/equip with no parameters, whichever
 * view was tapped.
 */
package com.cydanix.member.api.fragment

import android.view.View
import app.router2.Router
import com.cydanix.member.common.utils.NoDoubleClickListener

class InitViewClickListener10:NoDoubleClickListener(){
    override fun onNoDoubleClick(v: View?) {
        Router.route("/page/my/equip")
            .build()
    }
}
