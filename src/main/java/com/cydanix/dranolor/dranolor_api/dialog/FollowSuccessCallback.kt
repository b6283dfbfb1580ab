/*
 * On a successful response, marks the room as not followed, emits FollowEvent(false), reports
 * success and closes the dialog, then posts RoomUnfollowedEvent.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.event.EventBusHelper
import app.event.FlowEventBus
import app.event.FollowEvent
import liveevent.RoomUnfollowedEvent
import app.dranolor.state.DranoLorState
import retrofit2.Call
import com.quararo.cydanix.dranolor.common.bean.DranoLorRoom
import com.alrivio.core.common.api.ResponseBaseBean

internal class FollowSuccessCallback(
    private val room: DranoLorRoom?,
    private val dialog: PublicLiveTopMenuDialogV2,
) : Function2<Call<ResponseBaseBean<Any>>, Any?, Unit> {
    override fun invoke(
        call: Call<ResponseBaseBean<Any>>,
        resultBean: Any?,
    ) {
        // A null room is skipped, and the global current room is updated on its own below, whether
        // or not this room is null.
        this.room?.set_followed(false)
        FlowEventBus.tryEmit(FollowEvent(false))
        DranoLorState.currentRoom?.set_followed(false)
        // Called only after both rooms and the flow bus have been updated, and before the dialog
        // is dismissed.
        dialog.sensorFollow(true)
        dialog.dismissAllowingStateLoss()
        EventBusHelper.post(RoomUnfollowedEvent())
    }
}
