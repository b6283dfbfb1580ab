/*
 * Handles "/member/jump_to_close_friend_tab" by passing the task's required route to
 * FriendRecommendManager.fetchFriendListAndOpenTab, with the largest Int as its priority.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.ids.group2.FriendRecommendManager
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class MomentApiModuleGotoCloseFriendListTabConsumer :
    SchemaPatternConsumer("", "/member/jump_to_close_friend_tab") {
    override fun getPriority() = Int.MAX_VALUE

    /**
     * Returns the Unit from consumeCall, so the fetch-and-open call hands nothing back to the
     * routing caller.
     */
    override fun consume(call: RoutingTask<*>) = consumeCall(call)

    /**
     * @see [FriendRecommendManager.fetchFriendListAndOpenTab]
     */
    private fun consumeCall(call: RoutingTask<*>) {
        FriendRecommendManager.fetchFriendListAndOpenTab(call.requireRoute())
    }
}
