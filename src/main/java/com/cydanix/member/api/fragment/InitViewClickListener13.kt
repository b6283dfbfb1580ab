/*
 * Double-tap-guarded click handler that routes to /goto/invite/friend with no parameters on each
 * tap.
 */
package com.cydanix.member.api.fragment

import android.view.View
import app.router2.Router
import com.cydanix.member.common.utils.NoDoubleClickListener

class InitViewClickListener13:NoDoubleClickListener(){
    override fun onNoDoubleClick(v: View?) {
        Router.route("/goto/invite/friend").build()

    }
}
