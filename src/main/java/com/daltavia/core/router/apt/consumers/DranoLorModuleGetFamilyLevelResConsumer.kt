package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleGetFamilyLevelResConsumer : SchemaPatternConsumer("", "/friend/live/get_family_level_res") {
    override fun getPriority() = Int.MAX_VALUE
    /**
     * Both family-level routes return a non-null Int from separate DranoLorModule methods.
     */
    override fun consume(call: RoutingTask<*>): Int = DranoLorModule.getFamilyLevelRes(call.requireRoute())
}
