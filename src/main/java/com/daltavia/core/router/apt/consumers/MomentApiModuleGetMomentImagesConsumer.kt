/*
 * Handles "/moment/image" by querying FriendRecommendManager for moment image URLs, using the
 * task's required route.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.callback.CallbackSlot
import app.ids.group2.FriendRecommendManager
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MomentApiModuleGetMomentImagesConsumer :
    SchemaPatternConsumer("", "/moment/image") {
    override fun getPriority() = Int.MAX_VALUE

    /**
     * Returns the manager's CallbackSlot of a String list instead of Unit.
     */
    override fun consume(call: RoutingTask<*>): CallbackSlot<List<String>> =
        FriendRecommendManager.queryMomentImageUrls(call.requireRoute())
}
