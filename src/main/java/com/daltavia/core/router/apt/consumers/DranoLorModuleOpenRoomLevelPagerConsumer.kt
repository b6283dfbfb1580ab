/*
 * Maps "/room/level/desc" to DranoLorModule.openRoomLevelPager, which returns a Boolean, unlike
 * the Unit-returning open routes, and consume passes it back unchanged; priority Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleOpenRoomLevelPagerConsumer : SchemaPatternConsumer("", "/room/level/desc") {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>): Boolean {
        return DranoLorModule.openRoomLevelPager(
            call.requireRoute()
        )
    }
}
