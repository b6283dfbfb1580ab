/*
 * Ties "/request/close/pop" to GameMatchManager.reportClosePop using the task's required route.
 * Consume returns nothing, and getPriority returns Integer.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import gamematch.GameMatchManager
import routing.SchemaPatternConsumer

@Keep
class GameMatchModuleOnGetGmRegisterConsumer : SchemaPatternConsumer("", "/request/close/pop") {
    override fun getPriority(): Int = Integer.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        GameMatchManager.reportClosePop(call.requireRoute())
    }
}
