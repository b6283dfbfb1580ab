/*
 * Answers "/dialog/daily/check_can_day_sign_in" with the CallbackSlot<Boolean> from
 * CheckInRoute.requestSignResult for the task's route, so the caller gets the slot rather than a
 * Boolean itself.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.callback.CallbackSlot
import app.checkin.CheckInRoute
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class DiscoverModuleCheckCanDaySignInConsumer() : SchemaPatternConsumer(
    "",
    "/dialog/daily/check_can_day_sign_in"
) {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>):
        CallbackSlot<Boolean> = CheckInRoute.requestSignResult(
        call.requireRoute()
    )
}
