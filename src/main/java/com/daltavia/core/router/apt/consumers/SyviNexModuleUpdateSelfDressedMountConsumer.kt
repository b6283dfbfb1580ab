/*
 * Answers "/dress_up/update" with the CallbackSlot<Boolean> that GiftCache.loadCurrentGift returns
 * for the task's route; the same GiftCache backs the mount id and hurt value routes.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.callback.CallbackSlot
import app.gift4.GiftCache
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class SyviNexModuleUpdateSelfDressedMountConsumer() : SchemaPatternConsumer(
    "",
    "/dress_up/update"
) {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>):
        CallbackSlot<Boolean> = GiftCache.loadCurrentGift(
        call.requireRoute()
    )
}
