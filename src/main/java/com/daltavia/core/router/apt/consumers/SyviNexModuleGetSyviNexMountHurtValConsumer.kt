/*
 * Answers "/dress_up/used_mount_hurt_val" with the nullable Int from GiftCache.getHurtVal for the
 * task's route, reading the same GiftCache as "/dress_up/used_mount_id".
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.gift4.GiftCache
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class SyviNexModuleGetSyviNexMountHurtValConsumer() : SchemaPatternConsumer(
    "",
    "/dress_up/used_mount_hurt_val"
) {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>): Int? =
        GiftCache.getHurtVal(call.requireRoute())
}
