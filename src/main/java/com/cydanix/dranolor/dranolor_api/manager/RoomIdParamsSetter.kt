/*
 * Params configurator that writes the given room id into the WssParams room_id field.
 */
package com.cydanix.dranolor.dranolor_api.manager

import com.alrivio.core.wss.bean.WssParams

internal class RoomIdParamsSetter(private val roomId: String) : (WssParams) -> Unit {
    override fun invoke(params: WssParams) {
        params.room_id = roomId
    }
}
