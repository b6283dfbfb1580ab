/*
 * After a successful follow request, sets followed to false on the room, broadcasts the change,
 * reports success and closes the dialog.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import network.ApiCall
import app.event.FlowEventBus
import app.event.FollowEvent
import app.event5.EmptyEventG
import app.event.EventBusHelper
import app.dranolor.state.DranoLorState
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.alrivio.core.common.api.ResponseBaseBean

class PublicLiveTopMenuDialogFollowSuccess(
        private val room: DranoLorRoom?,
        private val dialog: PublicLiveTopMenuDialog,
) : (ApiCall<ResponseBaseBean<Any>>, Any?) -> Unit {
    override fun invoke(
            apiCall: ApiCall<ResponseBaseBean<Any>>,
            result: Any?,
    ) {
        // The passed room and the global current room are both updated, as they may be separate
        // objects; a null room is skipped.
        room?.set_followed(false)
        FlowEventBus.tryEmit(FollowEvent(false))
        DranoLorState.currentRoom.apply {
            this?.set_followed(false)
        }
        // Success is reported before dismissing; dismissAllowingStateLoss lets the dialog close
        // even after its state has been saved.
        dialog.sensorFollow(true)
        dialog.dismissAllowingStateLoss()
        // A final EmptyEventG is posted on the other event bus after the dialog is closed.
        EventBusHelper.post(EmptyEventG())
    }
}
