/*
 * Turns each non-null room message into a debounced refresh of the online list fragment. A null
 * message returns early, so it causes no refresh.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.dlg

import kotlinx.coroutines.flow.FlowCollector
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

internal class MemberChangeCollector(private val fragment: RoomOnlineListFragment) : FlowCollector<DranoLorRoomMsg?> {
    suspend fun onMemberMsg(msg: DranoLorRoomMsg?) {
        if (msg == null) return
        fragment.refreshWithDebounce()
    }
    override suspend fun emit(value: DranoLorRoomMsg?) = onMemberMsg(value)
}
