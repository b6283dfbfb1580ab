/*
 * Matches "/dlg/room/level/new/user/task" and calls DranoLorModule.openRoomLevelNewUserTaskDlg
 * with the task's required route, returning Unit and no result, at priority Int.MAX_VALUE.
 */
package com.daltavia.core.router.apt.consumers

import androidx.annotation.Keep
import app.route2.RoutingTask
import com.cydanix.dranolor.dranolor_api.DranoLorModule
import routing.SchemaPatternConsumer

@Keep
class DranoLorModuleOpenRoomLevelNewUserTaskDlgConsumer : SchemaPatternConsumer("", "/dlg/room/level/new/user/task") {
    override fun getPriority(): Int = Int.MAX_VALUE

    override fun consume(call: RoutingTask<*>) {
        DranoLorModule.openRoomLevelNewUserTaskDlg(
            call.requireRoute()
        )
    }
}
