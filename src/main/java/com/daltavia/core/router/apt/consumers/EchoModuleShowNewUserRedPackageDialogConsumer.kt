/*
 * Handles "/new/user/red_packet/dialog" by passing the task's route to
 * EchoModule.openNewUserRedPacket and returning Unit, so callers get no value, at priority
 * Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import echo.EchoModule
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class EchoModuleShowNewUserRedPackageDialogConsumer() : SchemaPatternConsumer(
    "",
    "/new/user/red_packet/dialog"
) {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        EchoModule.openNewUserRedPacket(call.requireRoute())
    }
}
