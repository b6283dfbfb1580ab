/*
 * Serves "/on/mic/red_packet/get_reward/anim" by handing the task's required route to
 * DranoLorModule.onMicRedPacketGetReward; consume returns Unit, so no result is passed back;
 * priority Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleOnMicRedPacketGetRewardConsumer : SchemaPatternConsumer("", "/on/mic/red_packet/get_reward/anim") {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        DranoLorModule.onMicRedPacketGetReward(
            call.requireRoute()
        )
    }
}
