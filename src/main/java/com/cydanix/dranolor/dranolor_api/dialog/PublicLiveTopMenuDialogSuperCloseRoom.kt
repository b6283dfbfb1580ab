/*
 * Asks the API to super-close the current room, sending its id as an integer, or null if absent or
 * non-numeric.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState

suspend fun requestSuperCloseRoom() {
    val roomId: Int? = DranoLorState.currentRoom?.id?.toIntOrNull()
    DranoLorApi.createApi().superCloseRoom(roomId)
}
