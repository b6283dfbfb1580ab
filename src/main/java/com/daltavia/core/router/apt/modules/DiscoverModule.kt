/*
 * Registers two game fragment routes and two consumer classes with the router. Only
 * GameListFragment gets an Injection class; CreateGameRoomFragment is routed without one. getMeta
 * builds a new RouteMeta per call.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.velneto.discover.CreateGameRoomFragment
import com.velneto.discover.GameListFragment
import com.velneto.discover.GameListFragmentInjection
import com.daltavia.core.router.apt.consumers.DiscoverModulePublishMomentRewardPreviewConsumer
import com.daltavia.core.router.apt.consumers.DiscoverModuleScrollToMiningGameConsumer
import landevo.ConsumerInfo
import landevo.InjectionInfo
import landevo.RouteInfo
import landevo.RouteMeta
import module.RouterModule
import route.RouteType

@Keep
class DiscoverModule : RouterModule {
    override fun getMeta(): RouteMeta = RouteMeta().apply {
        version = -1

        // include all routes of this module
        routes["/create/game/room"] = RouteInfo("/create/game/room", RouteType.FRAGMENT, CreateGameRoomFragment::class.java)
        // The route key must equal the path inside RouteInfo; both are literals and nothing ties
        // them together.
        routes["/game/list"] = RouteInfo("/game/list", RouteType.FRAGMENT, GameListFragment::class.java)

        // include all services and fields injections of this module

        injections["com.velneto.discover.GameListFragment"] = InjectionInfo(GameListFragment::class.java, GameListFragmentInjection::class.java)

        // include all dataConsumers meta of this module
        consumers += ConsumerInfo(DiscoverModulePublishMomentRewardPreviewConsumer::class.java)
        // These consumers use the DiscoverModule prefix, and CheckInModule also registers
        // consumers with that prefix, so search both classes when renaming.
        consumers += ConsumerInfo(DiscoverModuleScrollToMiningGameConsumer::class.java)

    }

}
