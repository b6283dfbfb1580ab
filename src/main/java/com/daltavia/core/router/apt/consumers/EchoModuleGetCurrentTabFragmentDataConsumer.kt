/*
 * Answers "/echo/get/current/tab/fragment/data" with the RoomTabItem that EchoModule.getRoomTab
 * returns for the task's route; the type is nullable, so callers must handle a null result.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import com.cydanix.feature.common.bean.bean.liveroom.RoomTabItem
import echo.EchoModule
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class EchoModuleGetCurrentTabFragmentDataConsumer() : SchemaPatternConsumer(
    "",
    "/echo/get/current/tab/fragment/data"
) {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>): RoomTabItem? = EchoModule.getRoomTab(
        call.requireRoute()
    )
}
