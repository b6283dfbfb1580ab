package com.cydanix.dranolor.dranolor_api.dialog

import router.Router
import android.view.View
import com.alrivio.core.common.listeners.NoDoubleClickListener

class ChatClickListener(private val memberId: String?) : NoDoubleClickListener() {

    override fun onNoDoubleClick(v: View?) {
        // memberId is forwarded as is, even when null.
        Router.route("/member/chat").withParam("member_id", memberId).navigate()
    }
}
