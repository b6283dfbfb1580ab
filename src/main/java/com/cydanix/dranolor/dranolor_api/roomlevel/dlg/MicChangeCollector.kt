/*
 * Reacts to decoded mic-state messages by refreshing the affected member's row in the fragment's
 * list adapter.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.dlg

import com.cydanix.dranolor.dranolor_api.bean.DranoLorRoomMsg
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * 用于处理麦位状态变更的消息流收集器
 */
internal class MicChangeCollector(private val fragment: RoomOnlineListFragment) : FlowCollector<DranoLorRoomMsg?> {
    override suspend fun emit(value: DranoLorRoomMsg?) {
        // Messages without a member id are ignored. State 2 first drops the id from the invited
        // set, state 3 only refreshes, and any other state returns from the let with no UI work.
        value?.member?.id?.let unbox@{ id ->
            when (value.member?.mic_state) {
                2 -> {
                    // 移出已邀请列表后刷新
                    fragment.mInvitedUserIds.remove(id)
                }

                3 -> {
                    // 仅刷新
                }

                else -> return@unbox
            }
            withContext(Dispatchers.Main) {
                // Skips the refresh if the fragment was detached or lost its view before the
                // switch to Main ran.
                if (fragment.isAdded && fragment.view != null) {
                    fragment.mAdapter?.refreshMember(id)
                }
            }
        }
    }
}
