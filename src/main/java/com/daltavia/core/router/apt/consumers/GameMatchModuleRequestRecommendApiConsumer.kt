/*
 * Forwards "/gm/request/recommend/api" to GameMatchManager.requestPlaymate with
 * call.requireRoute(). No result is returned, and the priority is Int's maximum value.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import gamematch.GameMatchManager
import routing.SchemaPatternConsumer

@Keep
class GameMatchModuleRequestRecommendApiConsumer : SchemaPatternConsumer("", "/gm/request/recommend/api") {
    override fun getPriority(): Int = Integer.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        GameMatchManager.requestPlaymate(call.requireRoute())
    }
}
