/*
 * Calls handlePkInvite with the current room id, the captured id as text, code 2 and
 * NoOpFlagCallback2; a null id is sent as "null".
 */
package com.cydanix.dranolor.dranolor_api

import app.dranolor.state.DranoLorState
import app.room.request.RoomApiProvider

internal class ReportRoomLambda(
    private val id: Int?
) : Function0<Unit> {
    override fun invoke() {
        val room = DranoLorState.currentRoom
        RoomApiProvider.getApi().handlePkInvite(
            room?.id,
            id.toString(),
            2,
            NoOpFlagCallback2
        )
    }
}
