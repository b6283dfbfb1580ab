/*
 * Builds the moment-publishing registrations for the router into a new RouteMeta on every call:
 * five fragment routes under "/moment/", four injection entries and two consumers. Routes and
 * injection entries are set by string key, and the injection keys are full class names spelled out
 * as literals. TakeShotFragment is the only routed class here without an injection entry.
 */
package com.daltavia.core.router.apt.modules

import landevo.ConsumerInfo
import landevo.RouteInfo
import landevo.RouteMeta
import landevo.InjectionInfo
import module.RouterModule
import route.RouteType

import androidx.annotation.Keep

import com.alrivio.business.moment.publish.ui.publish.NewPublishFragment
import com.alrivio.business.moment.publish.ui.publish.NewPublishFragmentInjection
import com.alrivio.business.moment.publish.ui.publish.PublicStatusMomentFragment
import com.alrivio.business.moment.publish.ui.publish.PublicStatusMomentFragmentInjection
import com.alrivio.business.moment.publish.ui.publish.PublicTypeFragment
import com.alrivio.business.moment.publish.ui.publish.PublicTypeFragmentInjection
import com.alrivio.business.moment.publish.ui.publish.PublishMomentFragment
import com.alrivio.business.moment.publish.ui.publish.PublishMomentFragmentInjection
import com.alrivio.business.moment.publish.ui.publish.TakeShotFragment
import com.daltavia.core.router.apt.consumers.PublishModuleCheckHasCloseFriendConsumer
import com.daltavia.core.router.apt.consumers.PublishModuleCheckNeedShowAddCloseGuideConsumer

/**
 * Registers the routes, injections and consumers of this module.
 */
@Keep
class PublishModule : RouterModule {
    override fun getMeta(): RouteMeta =
        RouteMeta().apply {
            version = -1
            // Routes are listed in path order: publish, publish_new, publish_status, shot, type.
            // Path endings do not follow class names: "/moment/publish_status" leads to
            // PublicStatusMomentFragment and "/moment/type" to PublicTypeFragment.
            routes["/moment/publish"] =
                RouteInfo("/moment/publish", RouteType.FRAGMENT, PublishMomentFragment::class.java)
            routes["/moment/publish_new"] =
                RouteInfo("/moment/publish_new", RouteType.FRAGMENT, NewPublishFragment::class.java)
            routes["/moment/publish_status"] = RouteInfo(
                "/moment/publish_status",
                RouteType.FRAGMENT,
                PublicStatusMomentFragment::class.java
            )
            // "/moment/shot" maps to TakeShotFragment, which has a route but no injection entry
            // below, unlike the other four fragments.
            routes["/moment/shot"] =
                RouteInfo("/moment/shot", RouteType.FRAGMENT, TakeShotFragment::class.java)
            routes["/moment/type"] =
                RouteInfo("/moment/type", RouteType.FRAGMENT, PublicTypeFragment::class.java)
            // Injection entries run in key order (NewPublish, PublicStatus, PublicType,
            // PublishMoment), not in route order. Each key must equal the full name of the class
            // in the first argument, including the package
            // com.alrivio.business.moment.publish.ui.publish.
            injections["com.alrivio.business.moment.publish.ui.publish.NewPublishFragment"] =
                InjectionInfo(
                    NewPublishFragment::class.java,
                    NewPublishFragmentInjection::class.java
                )
            injections[
                "com.alrivio.business.moment.publish.ui.publish.PublicStatusMomentFragment"
            ] = InjectionInfo(
                PublicStatusMomentFragment::class.java,
                PublicStatusMomentFragmentInjection::class.java
            )
            injections[
                "com.alrivio.business.moment.publish.ui.publish.PublicTypeFragment"
            ] = InjectionInfo(
                PublicTypeFragment::class.java,
                PublicTypeFragmentInjection::class.java
            )
            injections[
                "com.alrivio.business.moment.publish.ui.publish.PublishMomentFragment"
            ] = InjectionInfo(
                PublishMomentFragment::class.java,
                PublishMomentFragmentInjection::class.java
            )
            // The two consumers are added in name order. Like every consumer entry, each one
            // carries only its class.
            consumers.add(ConsumerInfo(PublishModuleCheckHasCloseFriendConsumer::class.java))
            consumers.add(
                ConsumerInfo(PublishModuleCheckNeedShowAddCloseGuideConsumer::class.java)
            )
        }
}
