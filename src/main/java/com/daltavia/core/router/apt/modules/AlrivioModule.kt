/*
 * Gives the router this app module's registrations as one RouteMeta: path strings mapped to
 * activity or fragment classes, one class-name key mapped to a class and its Injection class, and
 * a list of consumer classes. No state is held between calls: getMeta makes a new RouteMeta, fills
 * it inside apply and returns it. Routes and injections are set by string key, while consumers are
 * only appended. The androidx @Keep annotation on the class stops code shrinking from removing or
 * renaming it.
 */
package com.daltavia.core.router.apt.modules

import landevo.ConsumerInfo
import landevo.RouteInfo
import landevo.RouteMeta
import landevo.InjectionInfo
import module.RouterModule
import route.RouteType

import androidx.annotation.Keep

import com.cydanix.MainActivity
import com.cydanix.home.MainFragment
import com.cydanix.home.MainFragmentInjection
import com.cydanix.test.TestActivity
import com.cydanix.test.TestFragment
import com.cydanix.test.fragments.TestImageOptFragment
import com.daltavia.core.router.apt.consumers.AppRouteNavigateConsumer
import com.daltavia.core.router.apt.consumers.MainModuleAppUpdateCheckConsumer
import com.daltavia.core.router.apt.consumers.HsApmInitializerVLogConsumer
import com.daltavia.core.router.apt.consumers.HsApmInitializerVLogFraConsumer
import com.daltavia.core.router.apt.consumers.MainModuleChangeMainTabConsumer
import com.daltavia.core.router.apt.consumers.MainModuleGetContainerConsumer
import com.daltavia.core.router.apt.consumers.MainModuleIsDiscoverFragmentShowingConsumer
import com.daltavia.core.router.apt.consumers.MainModuleIsHomeTabShowingConsumer
import com.daltavia.core.router.apt.consumers.MainModuleOpenRoomGameConsumer
import com.daltavia.core.router.apt.consumers.MainModuleOpenRoomMiningGameConsumer
import com.daltavia.core.router.apt.consumers.MainModuleOpenThirdAppConsumer
import com.daltavia.core.router.apt.consumers.MainModuleRouterActionConversationOpenGiftPanelConsumer
import com.daltavia.core.router.apt.consumers.MainModuleRouterEnterAnchorPlanApplyPageConsumer
import com.daltavia.core.router.apt.consumers.MainModuleRouterEnterRoomFamilySelfConsumer
import com.daltavia.core.router.apt.consumers.MainModuleRouterHomeTabConversationConsumer
import com.daltavia.core.router.apt.consumers.MainModuleRouterHomeTabDiscoverConsumer
import com.daltavia.core.router.apt.consumers.MainModuleRouterHomeTabFamilyConsumer
import com.daltavia.core.router.apt.consumers.MainModuleRouterHomeTabFamilyTaskConsumer
import com.daltavia.core.router.apt.consumers.MainModuleRouterHomeTabPlaymateConsumer
import com.daltavia.core.router.apt.consumers.MainModuleRouterHomeTabRoomListConsumer
import com.daltavia.core.router.apt.consumers.MainModuleRouterPageMiningRedPacketWithDrawConsumer
import com.daltavia.core.router.apt.consumers.MainModuleRouterPageRelationIntimacyConsumer
import com.daltavia.core.router.apt.consumers.MainModuleSetPlaymateBadgeConsumer
import com.daltavia.core.router.apt.consumers.MainModuleSwitchAndScrollToMineGameConsumer

/**
 * Registers the routes, injections and consumers of this module.
 */
@Keep
class AlrivioModule : RouterModule {
    /**
     * Rebuilt in full on every read: 5 routes, 1 injection and 24 consumers, the largest meta of
     * these modules.
     */
    override fun getMeta(): RouteMeta =
        RouteMeta().apply {
            version = -1
            // The root path "/" opens MainActivity as an ACTIVITY route. Each key repeats the path
            // passed as RouteInfo's first argument, so a changed path has to be edited in both
            // places.
            routes["/"] = RouteInfo("/", RouteType.ACTIVITY, MainActivity::class.java)
            // "/TestActivity" is the only other ACTIVITY route here. "/TestFragment" differs from
            // it only in the last word and in being a FRAGMENT.
            routes["/TestActivity"] =
                RouteInfo("/TestActivity", RouteType.ACTIVITY, TestActivity::class.java)
            routes["/TestFragment"] =
                RouteInfo("/TestFragment", RouteType.FRAGMENT, TestFragment::class.java)
            // "/home" resolves to MainFragment, the same class the injection entry below is keyed
            // on, so both entries point at one class.
            routes["/home"] = RouteInfo("/home", RouteType.FRAGMENT, MainFragment::class.java)
            // The path is a literal, not derived from the class name, so renaming
            // TestImageOptFragment leaves "/test/image_opt" as it is.
            routes["/test/image_opt"] = RouteInfo(
                "/test/image_opt",
                RouteType.FRAGMENT,
                TestImageOptFragment::class.java
            )
            // The key is MainFragment's fully qualified name written out as a literal. Moving or
            // renaming the class without editing this string leaves the key out of step with the
            // class given as InjectionInfo's first argument. The second argument,
            // MainFragmentInjection, comes from the same package.
            injections["com.cydanix.home.MainFragment"] =
                InjectionInfo(MainFragment::class.java, MainFragmentInjection::class.java)
            // Consumers have no key; each entry is only the class wrapped in ConsumerInfo. They
            // are added in order of simple class name (AppRoute, then HsApm, then MainModule
            // entries), not in import order, and a new one placed by name keeps that order.
            consumers.add(ConsumerInfo(AppRouteNavigateConsumer::class.java))
            consumers.add(ConsumerInfo(HsApmInitializerVLogConsumer::class.java))
            consumers.add(ConsumerInfo(HsApmInitializerVLogFraConsumer::class.java))
            consumers.add(ConsumerInfo(MainModuleAppUpdateCheckConsumer::class.java))
            consumers.add(ConsumerInfo(MainModuleChangeMainTabConsumer::class.java))
            consumers.add(ConsumerInfo(MainModuleGetContainerConsumer::class.java))
            consumers.add(
                ConsumerInfo(MainModuleIsDiscoverFragmentShowingConsumer::class.java)
            )
            consumers.add(ConsumerInfo(MainModuleIsHomeTabShowingConsumer::class.java))
            consumers.add(ConsumerInfo(MainModuleOpenRoomGameConsumer::class.java))
            consumers.add(ConsumerInfo(MainModuleOpenRoomMiningGameConsumer::class.java))
            consumers.add(ConsumerInfo(MainModuleOpenThirdAppConsumer::class.java))
            // Wrapped over several lines only for length. It is the same single-argument
            // ConsumerInfo as the one-line adds around it.
            consumers.add(
                ConsumerInfo(
                    MainModuleRouterActionConversationOpenGiftPanelConsumer::class.java
                )
            )
            consumers.add(
                ConsumerInfo(MainModuleRouterEnterAnchorPlanApplyPageConsumer::class.java)
            )
            consumers.add(
                ConsumerInfo(MainModuleRouterEnterRoomFamilySelfConsumer::class.java)
            )
            consumers.add(
                ConsumerInfo(MainModuleRouterHomeTabConversationConsumer::class.java)
            )
            consumers.add(ConsumerInfo(MainModuleRouterHomeTabDiscoverConsumer::class.java))
            consumers.add(ConsumerInfo(MainModuleRouterHomeTabFamilyConsumer::class.java))
            consumers.add(ConsumerInfo(MainModuleRouterHomeTabFamilyTaskConsumer::class.java))
            consumers.add(ConsumerInfo(MainModuleRouterHomeTabPlaymateConsumer::class.java))
            consumers.add(ConsumerInfo(MainModuleRouterHomeTabRoomListConsumer::class.java))
            consumers.add(
                ConsumerInfo(
                    MainModuleRouterPageMiningRedPacketWithDrawConsumer::class.java
                )
            )
            consumers.add(
                ConsumerInfo(MainModuleRouterPageRelationIntimacyConsumer::class.java)
            )
            consumers.add(ConsumerInfo(MainModuleSetPlaymateBadgeConsumer::class.java))
            consumers.add(ConsumerInfo(MainModuleSwitchAndScrollToMineGameConsumer::class.java))
        }
}
