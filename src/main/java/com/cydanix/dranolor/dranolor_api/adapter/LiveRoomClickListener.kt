/*
 * Opens the live room that a chat invitation points to, unless the invitation has expired. It
 * fills a LiveParamsBean from the message's room and from DranoLorState.currentRoom, then passes
 * it as live_params to the /friend/live route.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import app.router2.RouteRequestBuilder
import android.view.View
import app.date.TimeUtils
import app.common2.ToastUtils
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.router2.Router
import text.NumberParser
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.listeners.NoDoubleClickListener

class LiveRoomClickListener constructor(private val data: PublicLiveChatMsgBean?) : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View?) {
        val currentSecond: Long = TimeUtils.currentTimeMillis() / 1000
        val expireAt = data?.expire_at ?: 0L
        // Both times are in seconds. With expire_at 1000, a click at second 1000 still opens the
        // room and one at 1001 shows the expired toast. A missing expire_at counts as 0, so the
        // invitation is treated as expired.
        if (currentSecond - expireAt > 0) {
            ToastUtils.showToast(LocaleManager.getString2(StringRes2.inviteExpired) )
        } else {
            val router: RouteRequestBuilder = Router.route("/friend/live")

            val bean = LiveParamsBean()
            bean.room_id = data?.room?.id?.let { NumberParser.parseInt(it) }
            bean.room_type = data?.room?.room_type
            bean.n_type = 1
            // A league room wins over mode 22, and enter_type is copied only when one of these
            // sources was chosen.
            bean.come_from = when {
                DranoLorState.currentRoom?.isLeagueRoom() == true ->
                    "league_msg_list"
                DranoLorState.currentRoom?.mode == 22 ->
                    "family_msg_list"
                else -> null
            }
            if (bean.come_from != null) {
                bean.enter_type = bean.come_from
            }
            bean.refer_room_id = DranoLorState.currentRoom?.id
            router.addParameter("live_params", bean).build()
        }
    }
}
