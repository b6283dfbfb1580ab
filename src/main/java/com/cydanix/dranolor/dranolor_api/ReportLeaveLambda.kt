/*
 * Calls handleInvite with the id as text and code 2; a null id is sent as "null".
 */
package com.cydanix.dranolor.dranolor_api

import app.room.request.RoomApiProvider

internal class ReportLeaveLambda(
    private val id: Int?
) : Function0<Unit> {
    override fun invoke() {
        RoomApiProvider.getApi().handleInvite(
            id.toString(),
            2,
            NoopBooleanAnyLambdaTwo
        )
    }
}
