/*
 * Maps "/game/mining/create/view" to GameMiningModule.createGameView. Consume returns the
 * resulting Android View at once to whoever dispatched the task, with no callback slot involved.
 */
package com.daltavia.core.router.apt.consumers

import android.view.View
import androidx.annotation.Keep
import app.route2.RoutingTask
import com.velneto.game.mining.GameMiningModule
import routing.SchemaPatternConsumer

@Keep
class GameMiningModuleCreateViewConsumer : SchemaPatternConsumer("", "/game/mining/create/view") {
    override fun getPriority(): Int = Integer.MAX_VALUE

    override fun consume(call: RoutingTask<*>): View {
        return GameMiningModule.createGameView(call.requireRoute())
    }
}
