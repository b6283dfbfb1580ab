/*
 * Handles "/dialog/daily/check_in" by passing the task's route to CheckInRoute.openCheckInDialog
 * and returning Unit; it shares CheckInRoute with the check_can_day_sign_in consumer.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.checkin.CheckInRoute
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class DiscoverModuleShowNewUserRedPackageDialogConsumer() : SchemaPatternConsumer(
    "",
    "/dialog/daily/check_in"
) {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        CheckInRoute.openCheckInDialog(call.requireRoute())
    }
}
