/*
 * Opens the /member/info route for the message's attentionMember on a click, tagging the request
 * with from_tag ChatListAdapter707; a null anywhere along the chain passes a null id.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.View
import app.router2.Router
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.alrivio.core.common.listeners.NoDoubleClickListener

class FollowSpanClickListener27(private val data: PublicLiveChatMsgBean?): NoDoubleClickListener() {
    override fun onNoDoubleClick(v: View?) {
        Router.route("/member/info")
            .addParameter("id", data?.attentionMember?.id)
            .addParameter("from_tag", "ChatListAdapter707")
            .build()
    }

}
