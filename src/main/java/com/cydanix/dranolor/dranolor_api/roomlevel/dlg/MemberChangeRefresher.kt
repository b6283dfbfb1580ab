/*
 * Each non-null room message triggers the fragment's debounced refresh, while a null one returns
 * early. This behaves the same as MemberChangeCollector.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.dlg

import kotlinx.coroutines.flow.FlowCollector
import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg

internal class MemberChangeRefresher(
    private val fragment: RoomOnlineListFragment
) : FlowCollector<DranoLorRoomMsg?> {
    suspend fun onMemberMsg(msg: DranoLorRoomMsg?) {
        if (msg == null) return
        fragment.refreshWithDebounce()
    }

    override suspend fun emit(value: DranoLorRoomMsg?) {
        onMemberMsg(value)
    }
}
