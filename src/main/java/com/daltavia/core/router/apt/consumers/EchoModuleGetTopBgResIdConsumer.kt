/*
 * Answers "/cydanix/top/bg" with the non-null Int that EchoModule.getTabType returns for the
 * task's route, at priority Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import echo.EchoModule
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class EchoModuleGetTopBgResIdConsumer() : SchemaPatternConsumer(
    "",
    "/cydanix/top/bg"
) {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>): Int = EchoModule.getTabType(call.requireRoute())
}
