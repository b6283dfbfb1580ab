/*
 * Sends "/moment/check_add_close_friend" calls to MomentPublishHelper.checkAddFriendDialog,
 * passing the route obtained from requireRoute.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.moment.publish.MomentPublishHelper
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class PublishModuleCheckNeedShowAddCloseGuideConsumer : SchemaPatternConsumer("", "/moment/check_add_close_friend") {
    override fun getPriority(): Int = Int.MAX_VALUE

    /**
     * The helper's result, with its type inferred, is what this consumer returns to the routing
     * caller.
     */
    override fun consume(call: RoutingTask<*>) = MomentPublishHelper.checkAddFriendDialog(call.requireRoute())
}
