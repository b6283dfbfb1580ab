/*
 * Routes "/is/show/live/room/withdraw/entrance" to GameMiningModule.isShowWithdrawEntrance. The
 * resulting Boolean is returned straight from consume, and getPriority returns Int's maximum,
 * 2147483647.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.velneto.game.mining.GameMiningModule
import routing.SchemaPatternConsumer

@Keep
class GameMiningModuleIsShowLiveRoomWithdrawEntranceConsumer : SchemaPatternConsumer("", "/is/show/live/room/withdraw/entrance") {
    override fun getPriority(): Int = Integer.MAX_VALUE

    override fun consume(call: RoutingTask<*>): Boolean {
        return GameMiningModule.isShowWithdrawEntrance(call.requireRoute())
    }
}
