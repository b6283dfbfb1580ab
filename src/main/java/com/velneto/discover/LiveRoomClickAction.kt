/*
 * Listener object handed to the discover adapter for live-room clicks; it opens the clicked room
 * with its id and room type, tagged with the discover enter type.
 */
package com.velneto.discover

import app.router2.Router
import com.cydanix.feature.common.bean.bean.liveroom.DiscoverLiveRoomBean
import com.alrivio.core.common.data.live.LiveParamsBean

internal object LiveRoomClickAction : Function1<DiscoverLiveRoomBean, Unit> {
    override fun invoke(bean: DiscoverLiveRoomBean) {
        enterLiveRoom(bean)
    }

    private fun enterLiveRoom(bean: DiscoverLiveRoomBean) {
        // Unlike anchor clicks, no room id check is made first.
        Router.build("/friend/live").withParam(
            "live_params", LiveParamsBean().apply {
                room_id = bean.id
                n_type = 1
                room_type = bean.roomType
                enter_type = "cydanix_tab_discover"
            }
        ).navigate()
    }
}
