/*
 * Answers "/is/showing/conversation" with ConversationStatus.isShowing for the task's route, a
 * Boolean the caller reads directly; priority is Int.MAX_VALUE, as for most consumers here.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import conversation.ConversationStatus
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class ConversationModuleIsShowingConversationConsumer() : SchemaPatternConsumer(
    "",
    "/is/showing/conversation"
) {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>): Boolean =
        ConversationStatus.isShowing(call.requireRoute())
}
