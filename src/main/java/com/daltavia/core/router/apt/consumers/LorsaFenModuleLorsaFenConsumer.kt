package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import routing.SchemaPatternConsumer
import app.lorsafen.LorsaFenManager

@Keep
class LorsaFenModuleLorsaFenConsumer : SchemaPatternConsumer("", "/start/voice/match") {
    override fun getPriority(): Int = Int.MAX_VALUE

    /**
     * Every route matching '/start/voice/match' goes to LorsaFenManager.handleRoute with nothing
     * checked first.
     */
    override fun consume(call: RoutingTask<*>) = LorsaFenManager.handleRoute(call.requireRoute())
}
