/*
 * Registers four fragment routes and six consumer classes from the echo feature with the router,
 * with no injections: none of the routed fragments is paired with an Injection class. getMeta
 * fills a new RouteMeta inside apply on each call. Routes are set by indexed assignment keyed on
 * the path, and consumers are appended.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import com.cydanix.feature.echo.echo_api.encounter.EncounterMatchingFragment
import com.cydanix.feature.echo.echo_api.search.SearchTabFragment
import com.cydanix.feature.echo.echo_api.ui.BoxAndCardFragment
import com.cydanix.feature.echo.echo_api.ui.TogetherPlayFragment
import com.daltavia.core.router.apt.consumers.EchoModuleEnterTopGameMatchConsumer
import com.daltavia.core.router.apt.consumers.EchoModuleGetCurrentTabFragmentDataConsumer
import com.daltavia.core.router.apt.consumers.EchoModuleGetFamilyMemberRoomListConsumer
import com.daltavia.core.router.apt.consumers.EchoModuleGetTopBgResIdConsumer
import com.daltavia.core.router.apt.consumers.EchoModuleShowMicRedPackageDialogConsumer
import com.daltavia.core.router.apt.consumers.EchoModuleShowNewUserRedPackageDialogConsumer
import landevo.ConsumerInfo
import landevo.RouteInfo
import landevo.RouteMeta
import module.RouterModule
import route.RouteType

@Keep
class EchoApiModule : RouterModule {
    override fun getMeta(): RouteMeta = RouteMeta().apply {
        version = -1

        // include all routes of this module
        routes["/encounter/match"] = RouteInfo("/encounter/match", RouteType.FRAGMENT, EncounterMatchingFragment::class.java)
        routes["/main_box_and_card"] = RouteInfo("/main_box_and_card", RouteType.FRAGMENT, BoxAndCardFragment::class.java)
        routes["/main_together_play"] = RouteInfo("/main_together_play", RouteType.FRAGMENT, TogetherPlayFragment::class.java)
        // Paths here do not mirror the class names (/search/room leads to SearchTabFragment), so
        // find a route by its key string.
        routes["/search/room"] = RouteInfo("/search/room", RouteType.FRAGMENT, SearchTabFragment::class.java)

        // include all dataConsumers meta of this module
        consumers += ConsumerInfo(EchoModuleEnterTopGameMatchConsumer::class.java)
        consumers += ConsumerInfo(EchoModuleGetCurrentTabFragmentDataConsumer::class.java)
        consumers += ConsumerInfo(EchoModuleGetFamilyMemberRoomListConsumer::class.java)
        consumers += ConsumerInfo(EchoModuleGetTopBgResIdConsumer::class.java)
        consumers += ConsumerInfo(EchoModuleShowMicRedPackageDialogConsumer::class.java)
        // The consumers carry the EchoModule prefix, not EchoApiModule.
        // ShowNewUserRedPackageDialog also appears under the DiscoverModule prefix in
        // CheckInModule as a separate class.
        consumers += ConsumerInfo(EchoModuleShowNewUserRedPackageDialogConsumer::class.java)

    }

}
