/*
 * Handles "/check/love/notice" by passing the task's required route to
 * MsgApiModule2.showLoveNoticeDialog, with the largest Int as its priority.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.msgapi.MsgApiModule2
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MsgApiModuleCheckHasLoveNoticeConsumer :
    SchemaPatternConsumer("", "/check/love/notice") {
    override fun getPriority() = Int.MAX_VALUE

    /**
     * Returns the Unit from consumeCall, so the routing caller gets no value.
     */
    override fun consume(call: RoutingTask<*>) = consumeCall(call)

    /**
     * @see [MsgApiModule2.showLoveNoticeDialog]
     */
    private fun consumeCall(call: RoutingTask<*>) {
        MsgApiModule2.showLoveNoticeDialog(call.requireRoute())
    }
}
