/*
 * Registers the caravan extra-energy dialog under one path, routed as RouteType.FRAGMENT, plus one
 * consumer class, without any injection for the dialog.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.alrivio.feature.game_caravan.dialog.CaravanMoreEnergyDialog
import com.daltavia.core.router.apt.consumers.GameCaravanModuleOpenMoreEnergyDialogConsumer
import landevo.ConsumerInfo
import landevo.RouteInfo
import landevo.RouteMeta
import module.RouterModule
import route.RouteType

@Keep
class GameCaravanModule : RouterModule {
    override fun getMeta(): RouteMeta = RouteMeta().apply {
        // The same -1 is set by the other module classes alongside, and nothing in this class
        // reads it.
        version = -1

        // include all routes of this module
        routes["/dialog/game_caravan/more_energy"] = RouteInfo("/dialog/game_caravan/more_energy", RouteType.FRAGMENT, CaravanMoreEnergyDialog::class.java)

        // include all dataConsumers meta of this module
        consumers += ConsumerInfo(GameCaravanModuleOpenMoreEnergyDialogConsumer::class.java)

    }

}
