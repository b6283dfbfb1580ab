/*
 * Sends "/gm/register/guide" tasks to GameMatchManager.openRegisterGuideDialog with their required
 * route. Nothing comes back to the caller, and getPriority returns the largest Int.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import gamematch.GameMatchManager
import routing.SchemaPatternConsumer

@Keep
class GameMatchModuleShowGmRegisterGuideDialogConsumer : SchemaPatternConsumer("", "/gm/register/guide") {
    override fun getPriority(): Int = Integer.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        GameMatchManager.openRegisterGuideDialog(call.requireRoute())
    }
}
