/*
 * Routes "/game_caravan/open_more_energy_dialog" to CaravanEnergyDialogHelper.showMoreEnergyDialog
 * rather than to a module object. It passes the task's required route and returns nothing.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import caravan.CaravanEnergyDialogHelper
import routing.SchemaPatternConsumer

@Keep
class GameCaravanModuleOpenMoreEnergyDialogConsumer : SchemaPatternConsumer("", "/game_caravan/open_more_energy_dialog") {
    override fun getPriority(): Int = Integer.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        CaravanEnergyDialogHelper.showMoreEnergyDialog(call.requireRoute())
    }
}
