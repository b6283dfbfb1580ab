/*
 * Calls handleInvite with the id as text and code 1; a null id is sent as "null".
 */
package com.cydanix.dranolor.dranolor_api

import app.room.request.RoomApiProvider

internal class ReportPlayingLambda(
    private val id: Int?
) : Function0<Unit> {
    override fun invoke() {
        RoomApiProvider.getApi().handleInvite(
            id.toString(),
            1,
            NoopBooleanAnyLambda
        )
    }
}
