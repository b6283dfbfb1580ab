/*
 * Answers "/dress_up/used_mount_id" with the nullable Int that GiftCache.getGiftId returns for the
 * task's route, at priority Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.gift4.GiftCache
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class SyviNexModuleGetSyviNexMountConsumer() : SchemaPatternConsumer(
    "",
    "/dress_up/used_mount_id"
) {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>): Int? =
        GiftCache.getGiftId(call.requireRoute())
}
