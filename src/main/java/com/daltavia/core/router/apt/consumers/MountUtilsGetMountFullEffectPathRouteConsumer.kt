/*
 * Handles "/get/mount/full/effect/path" by returning GiftResourcePath.getFullGiftPathByRoute for
 * the task's required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import gift.resource.GiftResourcePath
import routing.SchemaPatternConsumer

@Keep
class MountUtilsGetMountFullEffectPathRouteConsumer :
    SchemaPatternConsumer("", "/get/mount/full/effect/path") {
    override fun getPriority() = Int.MAX_VALUE

    /**
     * Returns a nullable String, so callers must handle null when no path comes back.
     */
    override fun consume(call: RoutingTask<*>): String? =
        GiftResourcePath.getFullGiftPathByRoute(call.requireRoute())
}
