/*
 * Handles "/moment/check_unlock_emoji" by handing the task's required route to
 * FriendRecommendManager.checkCloseFriendForEmoji, with the largest Int as its priority.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.ids.group2.FriendRecommendManager
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MomentApiModuleCheckUnloadEmojiConsumer :
    SchemaPatternConsumer("", "/moment/check_unlock_emoji") {
    override fun getPriority() = Int.MAX_VALUE

    /**
     * Returns the Unit from consumeCall, so the caller receives no result from this check.
     */
    override fun consume(call: RoutingTask<*>) = consumeCall(call)

    /**
     * @see [FriendRecommendManager.checkCloseFriendForEmoji]
     */
    private fun consumeCall(call: RoutingTask<*>) {
        FriendRecommendManager.checkCloseFriendForEmoji(call.requireRoute())
    }
}
