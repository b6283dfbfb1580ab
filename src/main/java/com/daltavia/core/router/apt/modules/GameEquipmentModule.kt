/*
 * Registers the mining game equipment fragment under /game/equipment and one consumer class, with
 * no injection for that fragment.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.velneto.game.mining.MiningGameEquipmentFragment
import com.daltavia.core.router.apt.consumers.MiningGameEquipModuleShowEquipmentFragmentsConsumer
import landevo.ConsumerInfo
import landevo.RouteInfo
import landevo.RouteMeta
import module.RouterModule
import route.RouteType

@Keep
class GameEquipmentModule : RouterModule {
    /**
     * The consumer's MiningGameEquipModule prefix differs from this class's name, so search by
     * that prefix when tracing it.
     */
    override fun getMeta(): RouteMeta = RouteMeta().apply {
        version = -1

        // include all routes of this module
        routes["/game/equipment"] = RouteInfo("/game/equipment", RouteType.FRAGMENT, MiningGameEquipmentFragment::class.java)

        // include all dataConsumers meta of this module
        consumers += ConsumerInfo(MiningGameEquipModuleShowEquipmentFragmentsConsumer::class.java)

    }

}
