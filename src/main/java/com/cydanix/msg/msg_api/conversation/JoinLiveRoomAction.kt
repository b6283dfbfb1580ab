package com.cydanix.msg.msg_api.conversation

import com.cydanix.msg.msg_common.msg.bean.InRoomState
import com.alrivio.core.common.data.live.LiveParamsBean
import app.router2.Router

/**
 * handles the "join live room" action: navigates to the live room (/friend/live) with the
 * current InRoomState's room id plus the conversation target user.
 */
internal class JoinLiveRoomAction(private val fragment: ConversationFragment) : (InRoomState?) -> Unit {
    override fun invoke(state: InRoomState?) {
        joinLive(state)
    }

    fun joinLive(state: InRoomState?) {
        // Returns without navigating when the state or its room id is null; past this check, state
        // is non-null.
        if (state?.room_id == null) return
        Router.route("/friend/live").addParameter("live_params", LiveParamsBean().apply {
            room_id = state.room_id
            n_type = 1
            // Stays null when the conversation or its user is missing; navigation still proceeds.
            target_id = fragment.conversation?.user?.id
            room_type = 20001
            come_from = "chat_to_mic"
        }).build()
    }
}
