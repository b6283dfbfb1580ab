/*
 * Handles "/pay/fail/feedback" by passing the task's route to PayFailFeedbackLoader.fetchFeedback;
 * consume returns Unit, so whatever fetchFeedback yields does not reach the router's caller.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.pay.api.ui.fail.PayFailFeedbackLoader
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class FailFeedbackUtilGotoPayFailFeedbackConsumer() : SchemaPatternConsumer(
    "",
    "/pay/fail/feedback"
) {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        PayFailFeedbackLoader.fetchFeedback(call.requireRoute())
    }
}
