/*
 * Click listener that routes to the chat screen, passing the stored member id, which may be null,
 * as "member_id".
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.router2.Router
import android.view.View
import com.alrivio.core.common.listeners.NoDoubleClickListener

class ChatClickListener(private val memberId: String?) : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        Router.route("/member/chat").addParameter("member_id", memberId).build()
    }
}
