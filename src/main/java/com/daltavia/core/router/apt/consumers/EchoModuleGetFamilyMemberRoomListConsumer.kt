/*
 * Handles "/family/member/room" by passing the task's route to EchoModule.openFamilyRoomList and
 * returning Unit, so no room list is returned to the caller.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import echo.EchoModule
import app.route2.RoutingTask
import routing.SchemaPatternConsumer

@Keep
class EchoModuleGetFamilyMemberRoomListConsumer() : SchemaPatternConsumer(
    "",
    "/family/member/room"
) {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        EchoModule.openFamilyRoomList(call.requireRoute())
    }
}
