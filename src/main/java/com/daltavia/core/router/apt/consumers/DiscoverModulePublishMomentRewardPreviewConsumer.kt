/*
 * Handles "/publish/moment/reward_preview" by passing the task's route to
 * DiscoverRouteHelper.showPublishMomentRewardDialog; consume returns Unit, so callers get no value
 * back, at priority Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.velneto.discover.DiscoverRouteHelper
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class DiscoverModulePublishMomentRewardPreviewConsumer() : SchemaPatternConsumer(
    "",
    "/publish/moment/reward_preview"
) {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        DiscoverRouteHelper.showPublishMomentRewardDialog(call.requireRoute())
    }
}
