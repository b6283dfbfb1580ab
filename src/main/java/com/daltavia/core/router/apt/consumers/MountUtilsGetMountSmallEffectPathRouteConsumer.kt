/*
 * Handles "/get/mount/small/effect/path" by returning GiftResourcePath.getGiftPathByRoute for the
 * task's required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import gift.resource.GiftResourcePath
import routing.SchemaPatternConsumer

@Keep
class MountUtilsGetMountSmallEffectPathRouteConsumer :
    SchemaPatternConsumer("", "/get/mount/small/effect/path") {
    override fun getPriority() = Int.MAX_VALUE

    /**
     * Returns a nullable String, so callers must handle null when no path comes back.
     */
    override fun consume(call: RoutingTask<*>): String? =
        GiftResourcePath.getGiftPathByRoute(call.requireRoute())
}
