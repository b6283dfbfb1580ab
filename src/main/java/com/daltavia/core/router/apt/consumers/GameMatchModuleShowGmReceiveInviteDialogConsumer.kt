/*
 * Routes "/gm/receive/invite" to GameMatchManager.showReceiveInviteDialog, handing over the task's
 * required route. Consume returns Unit, and its priority is Integer.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import gamematch.GameMatchManager
import routing.SchemaPatternConsumer

@Keep
class GameMatchModuleShowGmReceiveInviteDialogConsumer : SchemaPatternConsumer("", "/gm/receive/invite") {
    override fun getPriority(): Int = Integer.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        GameMatchManager.showReceiveInviteDialog(call.requireRoute())
    }
}
