package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import app.router2.Router
import com.alrivio.core.common.data.live.LiveParamsBean
import routing.SchemaPatternConsumer

/**
 * "/member/live_room" with "room_id" (the member's in_room_id): enters the room the member is in, as
 * the profile page's live cover does ("/friend/live", n_type 1, entered from the member's page).
 * A missing or zero room id does nothing.
 */
@Keep
class MemberApiModuleGotoLiveRoomConsumer :
    SchemaPatternConsumer("", "/member/live_room") {

    override fun getPriority() = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) = consumeCall(call)

    private fun consumeCall(call: RoutingTask<*>) {
        val route = call.requireRoute()
        val roomId = route.getInt("room_id")
        if (roomId == 0) {
            return
        }
        Router.route("/friend/live")
            .addParameter("live_params", LiveParamsBean().apply {
                room_id = roomId
                n_type = 1
                enter_type = "member_info"
                come_from = route.getString("come_from", "user_detail")
            })
            .build()
    }
}
