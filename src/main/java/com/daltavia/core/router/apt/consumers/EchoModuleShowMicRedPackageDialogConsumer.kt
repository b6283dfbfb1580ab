/*
 * Handles "/on/mic/red_packet/dialog" by passing the task's route to
 * EchoModule.openOnMicRedPacket; consume returns Unit, and priority is Int.MAX_VALUE like its
 * siblings.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import echo.EchoModule
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class EchoModuleShowMicRedPackageDialogConsumer() : SchemaPatternConsumer(
    "",
    "/on/mic/red_packet/dialog"
) {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        EchoModule.openOnMicRedPacket(call.requireRoute())
    }
}
