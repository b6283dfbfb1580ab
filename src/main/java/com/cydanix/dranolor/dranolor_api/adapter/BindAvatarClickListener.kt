/*
 * Opens the /member/info route on a click, passing the held member's id and the from_tag
 * ChatListAdapter546; a null member passes a null id.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.View
import app.router2.Router
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.listeners.NoDoubleClickListener

/**
 * 点击头像，跳转详情
 */
class BindAvatarClickListener constructor(private val member: DranoLorMember?) : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View?) {
        Router.route("/member/info")
            .addParameter("id", member?.id)
            .addParameter("from_tag", "ChatListAdapter546")
            .build()
    }
}
