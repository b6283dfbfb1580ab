/*
 * Maps "/guide/h5/comfirm" to GameMiningModule.showAfterWithdrawGuide, passing the task's required
 * route. The pattern string is matched as written, and consume returns nothing.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.velneto.game.mining.GameMiningModule
import routing.SchemaPatternConsumer

@Keep
class GameMiningModuleOnWithdrawGuideConfirmConsumer : SchemaPatternConsumer("", "/guide/h5/comfirm") {
    override fun getPriority(): Int = Integer.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        GameMiningModule.showAfterWithdrawGuide(call.requireRoute())
    }
}
