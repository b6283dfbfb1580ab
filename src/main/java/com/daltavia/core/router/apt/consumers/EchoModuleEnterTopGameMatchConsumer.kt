/*
 * Handles "/echo/game/enter_top_game_match" by passing the task's route to
 * EchoModule.handleTopEnter; consume returns Unit, so callers receive no value, at priority
 * Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import echo.EchoModule
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class EchoModuleEnterTopGameMatchConsumer() : SchemaPatternConsumer(
    "",
    "/echo/game/enter_top_game_match"
) {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        EchoModule.handleTopEnter(call.requireRoute())
    }
}
