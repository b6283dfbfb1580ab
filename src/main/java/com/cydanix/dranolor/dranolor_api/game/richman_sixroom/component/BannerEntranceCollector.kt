/*
 * Receives room game entry change events from a flow and passes each event's type, visibility,
 * payload and config to the component's banner helper, together with its banner and indicator
 * view.
 */
package com.cydanix.dranolor.dranolor_api.game.richman_sixroom.component

import kotlinx.coroutines.flow.FlowCollector
import room.gameentry.RoomGameEnterInfoChangeEvent

class BannerEntranceCollector(val component: RichManSixGameBannerEntranceComponent) :
    FlowCollector<RoomGameEnterInfoChangeEvent> {
    override suspend fun emit(value: RoomGameEnterInfoChangeEvent) {
        // While the component has no banner, events are ignored, not queued.
        component.banner?.let {
            component.bannerEnterUpdateHelper.updateBanner(
                it,
                component.dashPointView,
                value.type,
                value.isShow,
                value.any,
                value.config
            )
        }
    }
}
