/*
 * Double-tap-guarded click handler routing to /member/vip/info, the route VipInfoClickListener
 * opens unguarded.
 */
package com.cydanix.member.api.fragment

import android.view.View
import app.router2.Router
import com.cydanix.member.common.utils.NoDoubleClickListener

class InitViewClickListener8:NoDoubleClickListener(){
    override fun onNoDoubleClick(v: View?) {
        Router.route("/member/vip/info").build()
    }
}
