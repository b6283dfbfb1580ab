/*
 * Suspending call asking the API to close the current room by its numeric id.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState

internal class SuperCloseRoomCoroutine {
    suspend fun superCloseRoom() {
        // A missing room or a non-numeric id passes null; the response is not read and nothing is
        // caught here.
        DranoLorApi.createApi().superCloseRoom(
            DranoLorState.currentRoom?.id?.toIntOrNull(),
        )
    }
}
