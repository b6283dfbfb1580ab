package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.callback.CallbackSlot
import app.route2.RoutingTask
import routing.SchemaPatternConsumer
import app.skill.SkillIconCache

@Keep
class SkillModuleGetSkillIconConsumer : SchemaPatternConsumer("", "/skill/get/icon") {
    override fun getPriority(): Int = Int.MAX_VALUE

    /**
     * The icon comes back through a CallbackSlot<String?>, not as a direct String return.
     */
    override fun consume(call: RoutingTask<*>): CallbackSlot<String?> = SkillIconCache.loadSkillIcon(call.requireRoute())
}
