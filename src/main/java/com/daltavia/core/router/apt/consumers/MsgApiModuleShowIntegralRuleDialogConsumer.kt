/*
 * Sends "/chat/integral/show_rule" calls to MsgApiModule2.showPrivateChatRule with the task's
 * required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.msgapi.MsgApiModule2
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MsgApiModuleShowIntegralRuleDialogConsumer : SchemaPatternConsumer("", "/chat/integral/show_rule") {
    override fun getPriority(): Int = Int.MAX_VALUE

    /**
     * Whatever showPrivateChatRule returns is returned from consume as is.
     */
    override fun consume(call: RoutingTask<*>) = MsgApiModule2.showPrivateChatRule(call.requireRoute())
}
