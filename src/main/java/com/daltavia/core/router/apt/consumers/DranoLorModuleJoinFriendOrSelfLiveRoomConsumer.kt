/*
 * Serves "/join/friend_live" by calling DranoLorModule.joinFriendOrSelfLiveRoom with the task's
 * required route; consume returns Unit, so callers receive no result here, at priority
 * Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleJoinFriendOrSelfLiveRoomConsumer : SchemaPatternConsumer("", "/join/friend_live") {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        DranoLorModule.joinFriendOrSelfLiveRoom(
            call.requireRoute()
        )
    }
}
