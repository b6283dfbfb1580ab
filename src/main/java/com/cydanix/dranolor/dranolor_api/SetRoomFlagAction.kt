/*
 * Sends a PK invite handling request for the current room with the captured value, discarding the
 * result through a no-op callback.
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.state.DranoLorState
import app.room.request.RoomApiProvider

class SetRoomFlagAction(private val value: Int?) : () -> Unit {
    override fun invoke() {
        // A null value reaches the call as the text "null", since toString on a nullable Int
        // yields that.
        RoomApiProvider.getApi().handlePkInvite(
            DranoLorState.currentRoom?.id,
            value.toString(),
            1,
            NoOpFlagCallback
        )
    }
}
