/*
 * Handles "/open/telnolio/game/titan" by launching the game through TelnoLioGameLauncher with the
 * task's required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import game.route.TelnoLioGameLauncher
import routing.SchemaPatternConsumer

@Keep
class TelnoLioGameModuleOpenRoomLevelPagerConsumer :
    SchemaPatternConsumer("", "/open/telnolio/game/titan") {
    override fun getPriority() = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) = consumeCall(call)

    /**
     * Returns Unit, so consume gives the routing caller no value.
     */
    private fun consumeCall(call: RoutingTask<*>) {
        TelnoLioGameLauncher.launchTelnoLioGame(call.requireRoute())
    }
}
