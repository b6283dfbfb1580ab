/*
 * Hands "/try/report/push/switch/status" calls to MsgApiModule2.tryReportPushSwitchStatusIfNeed,
 * passing the route obtained from requireRoute.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.msgapi.MsgApiModule2
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MsgApiModuleTryReportPushSwitchStatusIfNeedConsumer : SchemaPatternConsumer("", "/try/report/push/switch/status") {
    /**
     * Reports Int.MAX_VALUE, the highest value an Int priority can take.
     */
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) = MsgApiModule2.tryReportPushSwitchStatusIfNeed(call.requireRoute())
}
