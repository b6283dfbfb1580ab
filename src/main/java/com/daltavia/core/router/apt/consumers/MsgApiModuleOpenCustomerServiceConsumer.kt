/*
 * By default handles "/msg/open_customer_service", passing the task's required route to
 * MsgApiModule2.openAiCustomerService.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.msgapi.MsgApiModule2
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

/**
 * The class is open and takes its path as a constructor parameter, so a subclass can reuse this
 * handling under another path.
 */
@Keep
open class MsgApiModuleOpenCustomerServiceConsumer(path: String = "/msg/open_customer_service") :
    SchemaPatternConsumer("", path) {
    override fun getPriority() = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) = consumeCall(call)

    /**
     * @see [MsgApiModule2.openAiCustomerService]
     */
    private fun consumeCall(call: RoutingTask<*>) {
        MsgApiModule2.openAiCustomerService(call.requireRoute())
    }
}
