/*
 * Sends "/moment/take_shot/check" calls to MomentPublishHelper.prefetchCloseFriends, passing the
 * route obtained from requireRoute.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.moment.publish.MomentPublishHelper
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class PublishModuleCheckHasCloseFriendConsumer : SchemaPatternConsumer("", "/moment/take_shot/check") {
    override fun getPriority(): Int = Int.MAX_VALUE

    /**
     * The inferred return type follows prefetchCloseFriends, whose result is returned unchanged.
     */
    override fun consume(call: RoutingTask<*>) = MomentPublishHelper.prefetchCloseFriends(call.requireRoute())
}
